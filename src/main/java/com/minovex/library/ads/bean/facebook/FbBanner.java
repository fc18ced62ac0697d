/*
 * Wraps a Facebook Audience Network AdView as a banner placement. init picks the banner size from
 * the ad type and registers an optional test device. It then creates and loads the view, and
 * routes the SDK's load, error, click and impression callbacks to the base class, AdsManager
 * tracking and the shared listener. destroy tears the view down and nulls it, and the load
 * callback checks for that null so a late load is dropped.
 */
package com.minovex.library.ads.bean.facebook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.minovex.library.ads.AdsManager;
import com.minovex.library.ads.bean.AbsBannerAd;
import com.minovex.library.base.StringUtil;

public class FbBanner extends AbsBannerAd {
    /**
     * Null before init and after destroy; the load callback uses that null as its sign to ignore
     * results.
     */
    private AdView mAdView;

    @Override public void destroy() {
        super.destroy();
        detach();
        if (mAdView != null) {
            // The listener is cleared before destroy so no SDK callback reaches this object once
            // it is torn down.
            mAdView.setVisibility(View.GONE);
            mAdView.setAdListener(null);
            mAdView.destroy();
            mAdView = null;
        }
        com.common.log.Logger.trace("ads", "facebook banner ad destroy");
    }

    @Override public View getAdView() {
        return mAdView;
    }

    @Override
    protected void init(Context context, final ViewGroup container) {
        com.common.log.Logger.trace("ads", "fb banner ad init" + placementKey + " type:" + adUnitType + " unitId:" + adUnitId);
        AdSize adSize;
        // Type 1 gets the 250-high rectangle; any other value, such as 0, falls to the 320x50
        // banner.
        switch (getAdType()) {
            case 1:
                adSize = AdSize.RECTANGLE_HEIGHT_250;
                break;
            default:
                adSize = AdSize.BANNER_320_50;
        }
        if (!StringUtil.isEmpty(AdsManager.getFbTestDeviceId())) {
            AdSettings.addTestDevice(AdsManager.getFbTestDeviceId());
        }
        // The application context is passed, so the view is built on it rather than on the
        // caller's context.
        mAdView = new AdView(context.getApplicationContext(), adUnitId, adSize);
        mAdView.loadAd();
        mAdView.setAdListener(new AdListener() {
            @Override public void onAdLoaded(Ad ad) {
                if (mAdView != null) {
                    FbBanner.this.onAdLoaded(container);
                }
            }

            @Override public void onError(Ad ad, AdError adError) {
                com.common.log.Logger.trace("ads", placementKey + " fb banner ads code:" + adError.getErrorCode() + " msg:" + adError.getErrorMessage());
                AdsManager.trackAd(FbBanner.this, String.valueOf(adError.getErrorMessage() + " code:" + adError.getErrorCode()));
                if (mAdListener != null) {
                    mAdListener.onAdFailed(FbBanner.this);
                }
            }

            @Override public void onAdClicked(Ad ad) {
                com.common.log.Logger.trace("ads", placementKey + " fb banner ad clicked");
                AdsManager.trackAdClick(FbBanner.this, "click");
                AdsManager.reportAd(FbBanner.this);
                if (mAdListener != null) {
                    mAdListener.onAdClicked(FbBanner.this);
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                com.common.log.Logger.log("ads", "ad logging impression" + getAdLog());
            }
        });
    }

}
