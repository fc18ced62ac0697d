/*
 * Native express ads shown through the banner base class. init() sizes a NativeExpressAdView from
 * the screen width, a margin resource and the unit type, starts a load and installs a listener
 * whose load callback passes the captured container to the base onAdLoaded() for attaching.
 * Opening the ad is reported as a click. destroy() detaches, destroys and nulls the view, so the
 * next showAds() loads again.
 */
package com.minovex.library.ads.bean.admob;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.log.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.minovex.library.ads.AdsManager;
import com.minovex.library.ads.R;
import com.minovex.library.ads.bean.AbsBannerAd;
import com.minovex.library.base.DeviceUtil;
import com.minovex.library.base.StringUtil;

public class AdmobNative extends AbsBannerAd {
    private NativeExpressAdView nativeExpressAdView;

    @Override
    public void destroy() {
        Logger.debug(TAG, "admob inter ad destroy" + getAdLog());
        super.destroy();
        if (nativeExpressAdView != null) {
            // Detaching only while the view exists removes it from whatever parent holds it before
            // it is destroyed.
            this.detach();
            nativeExpressAdView.setAdListener(null);
            nativeExpressAdView.destroy();
            nativeExpressAdView = null;
        }

    }

    @Override
    public View getAdView() {
        return nativeExpressAdView;
    }

    @Override
    protected void init(Context context, final ViewGroup adContainer) {

        nativeExpressAdView = new NativeExpressAdView(context.getApplicationContext());
        nativeExpressAdView.setAdUnitId(adUnitId);

        // In dp, as the ad size is.
        int marginRight = Math.round(context.getResources().getDimension(R.dimen.fb_covertop_margin)
                / context.getResources().getDisplayMetrics().density);

        // Height in dp comes from the raw unit type: "nativeMedium" 132, "nativeLarge" 280,
        // anything else 100.
        int bannerHeight;
        if (this.adUnitType.equals("nativeMedium")) {
            bannerHeight = 132;
        } else if (this.adUnitType.equals("nativeLarge")) {
            bannerHeight = 280;
        } else {
            bannerHeight = 100;
        }

        int screenWidth = DeviceUtil.getScreenSize(context)[0];
        int baseWidth = 360;
        // The base width is 320 when the first value from DeviceUtil.getScreenSize is at most 480,
        // otherwise 360.
        if (screenWidth <= 480) {
            baseWidth = 320;
        }

        // The margin is taken off both sides. Example: a 24 px margin at density 2.0 rounds to 12,
        // so a wide screen gives 360 - 24 = 336, and a nativeMedium ad is 336 x 132.
        nativeExpressAdView.setAdSize(new AdSize(baseWidth - marginRight * 2, bannerHeight));
        AdRequest adRequest;
        if (StringUtil.isEmpty(AdsManager.getAdmobTestDeviceId())) {
            adRequest = new AdRequest.Builder().build();
        } else {
            adRequest = new AdRequest.Builder().addTestDevice(AdsManager.getAdmobTestDeviceId()).build();
        }
        nativeExpressAdView.loadAd(adRequest);

        nativeExpressAdView.setAdListener(new AdListener() {

            @Override
            public void onAdOpened() {
                Logger.debug(TAG, "admob native ad show" + AdmobNative.this.getAdLog());
                AdsManager.trackAdClick(AdmobNative.this, "click");
                AdsManager.reportAd(AdmobNative.this);
                if (AdmobNative.this.mAdListener != null) {
                    AdmobNative.this.mAdListener.onAdClicked(AdmobNative.this);
                }

            }

            @Override
            public void onAdFailedToLoad(int error) {
                // Code to be executed when an ad request fails.
                Logger.info(TAG, "admob native load error:" + error);

                if (AdmobNative.this.mAdListener != null) {
                    AdmobNative.this.mAdListener.onAdFailed(AdmobNative.this);
                }

                AdsManager.trackAd(AdmobNative.this, String.valueOf(error));

            }

            @Override
            public void onAdLoaded() {
                Logger.debug(TAG, "admob native ad loaded" + AdmobNative.this.getAdLog());
                // The view is null after destroy(), so a late load attaches nothing.
                if (nativeExpressAdView != null) {
                    AdmobNative.this.onAdLoaded(adContainer);
                }
            }

            @Override
            public void onAdClosed() {
                Logger.debug(TAG, "admob inter ad close" + AdmobNative.this.getAdLog());
                if (AdmobNative.this.mAdListener != null) {
                    AdmobNative.this.mAdListener.onAdClosed(AdmobNative.this);
                }

            }

            @Override
            public void onAdLeftApplication() {
            }

        });

    }
}
