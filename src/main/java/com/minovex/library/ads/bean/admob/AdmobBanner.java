/*
 * Banner and medium-rectangle ads backed by the Google Mobile Ads AdView. init() builds the view,
 * sizes it from getAdType(), starts a load and installs a listener whose load callback hands the
 * captured container to the base onAdLoaded() for attaching. Opening the ad is treated as a click.
 * destroy() detaches, destroys and nulls the view, so the next showAds() loads a fresh one.
 */
package com.minovex.library.ads.bean.admob;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.log.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.minovex.library.ads.AdsManager;
import com.minovex.library.ads.bean.AbsBannerAd;
import com.minovex.library.base.StringUtil;

public class AdmobBanner extends AbsBannerAd {
    private AdView mAdView;

    @Override
    public void destroy() {
        super.destroy();
        // The base destroy() only clears a parent given through setParent, so the view is removed
        // from its current parent here before the AdView is destroyed.
        this.detach();
        if (mAdView != null) {
            mAdView.setVisibility(View.GONE);
            mAdView.setAdListener(null);
            mAdView.destroy();
            mAdView = null;
            Logger.debug(TAG, "admob banner clear" + getAdLog());
        }

    }

    @Override
    public View getAdView() {
        return mAdView;
    }


    @Override
    protected void init(Context context, final ViewGroup adContainer) {
        Logger.debug(TAG, "try to load admob banner ad" + this.getAdLog());

        // The application context keeps the view from referencing the caller's Context.
        mAdView = new AdView(context.getApplicationContext());
        mAdView.setAdUnitId(adUnitId);
        AdRequest adRequest;
        // Without a test device id the request is plain.
        if (StringUtil.isEmpty(AdsManager.getAdmobTestDeviceId())) {
            adRequest = new AdRequest.Builder().build();
        } else {
            adRequest = new AdRequest.Builder().addTestDevice(AdsManager.getAdmobTestDeviceId()).build();
        }

        // Type code 1 ("rect") gets a medium rectangle; 4 ("banner") and every other code,
        // including -1 for unknown types, get a standard banner.
        switch (getAdType()) {
            case 4:
                mAdView.setAdSize(AdSize.BANNER);
                break;
            case 1:
                mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                break;

            default:
                mAdView.setAdSize(AdSize.BANNER);
                break;
        }
        mAdView.loadAd(adRequest);

        // Cleared again by both the load and the failure callback.
        this.mRequesting = true;
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdOpened() {
                Logger.verbose(TAG, "admob banner click" + AdmobBanner.this.getAdLog());
                // Opening the ad counts as a click, both in tracking and through the listener.
                AdsManager.trackAdClick(AdmobBanner.this, "click");
                AdsManager.reportAd(AdmobBanner.this);

                if (AdmobBanner.this.mAdListener != null) {
                    AdmobBanner.this.mAdListener.onAdClicked(AdmobBanner.this);
                }
            }

            @Override
            public void onAdFailedToLoad(int error) {
                // Code to be executed when an ad request fails.
                AdmobBanner.this.mRequesting = false;
                Logger.info(TAG,
                        "admob banner ad load failed, errorCode:" + error + " " + AdmobBanner.this.getAdLog());
                if (AdmobBanner.this.mAdListener != null) {
                    AdmobBanner.this.mAdListener.onAdFailed(AdmobBanner.this);

                }
                // The numeric error code is tracked as a string.
                AdsManager.trackAd(AdmobBanner.this, String.valueOf(error));
            }

            @Override
            public void onAdLoaded() {
                Logger.debug(TAG, "admob banner ad load" + AdmobBanner.this.getAdLog());
                AdmobBanner.this.mRequesting = false;
                // The view is null after destroy(), so a load that completes afterwards attaches
                // nothing.
                if (mAdView != null) {
                    // onAdLoaded tells the listener.
                    AdmobBanner.this.onAdLoaded(adContainer);
                }


            }

            @Override
            public void onAdClosed() {
                Logger.debug(TAG, "admob banner ad closed");
                if (AdmobBanner.this.mAdListener != null) {
                    AdmobBanner.this.mAdListener.onAdClosed(AdmobBanner.this);
                }
            }

            @Override
            public void onAdLeftApplication() {
            }

        });

    }
}
