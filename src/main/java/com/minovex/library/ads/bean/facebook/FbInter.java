/*
 * Wraps a Facebook interstitial for the shared inter-ad base class. initPlatformInterAdIfNeed
 * creates the SDK ad once and doRequestAd loads it. The inner listener clears mRequesting,
 * performs any show queued with mShowWhenReady, and forwards each event to mAdListener and
 * AdsManager tracking. After the user dismisses an ad the listener requests the next one, so the
 * placement is refilled without the caller asking. destroy detaches the listener before releasing
 * the SDK object.
 */
package com.minovex.library.ads.bean.facebook;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.minovex.library.ads.AdsManager;
import com.minovex.library.ads.bean.AbsInterAd;
import com.minovex.library.base.StringUtil;

public class FbInter extends AbsInterAd {
    private InterstitialAd mInterAd = null;

    /**
     * One instance is set at init and a new one again before each show; every instance works on
     * the outer object's fields.
     */
    private class InterAdListener implements InterstitialAdListener {
        @Override
        public void onAdLoaded(Ad ad) {
            com.common.log.Logger.note("ads", "fb inter onAdLoaded" +
                    " placementKey:" + placementKey +
                    " unitId:" + adUnitId);
            mRequesting = false;
            // A show requested before loading finished runs now, and the flag is reset so the next
            // load does not show on its own.
            if (mShowWhenReady) {
                show();
                mShowWhenReady = false;
            }
            if (mAdListener != null) {
                mAdListener.onAdLoaded(FbInter.this);
            }
        }

        @Override
        public void onError(Ad ad, AdError error) {
            com.common.log.Logger.log("ads", "fb inter onError code:" + error.getErrorCode() + " msg:" + error.getErrorMessage() + " unitId:" + adUnitId + " placementId:" + placementKey);
            mRequesting = false;
            if (mAdListener != null) {
                mAdListener.onAdFailed(FbInter.this);
            }
            AdsManager.trackAd(FbInter.this, String.valueOf(error.getErrorMessage() + " code:" + error.getErrorCode()));
        }

        @Override
        public void onAdClicked(Ad ad) {
            com.common.log.Logger.log("ads", "fb inter onAdClicked");
            AdsManager.trackEvent("ads_inter_click", "fb", placementKey);
            AdsManager.reportAd(FbInter.this);
            if (mAdListener != null) {
                mAdListener.onAdClicked(FbInter.this);
            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            com.common.log.Logger.log("ads", "ad logging impression" + getAdLog());
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            com.common.log.Logger.log("ads", "fb inter onInterstitialDisplayed");
            AdsManager.trackEvent("ads_inter_displayed", "fb", placementKey);
            if (mAdListener != null) {
                mAdListener.onAdShown(FbInter.this);
            }
            AdsManager.reportAdClick(FbInter.this);
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            com.common.log.Logger.log("ads", "fb inter onInterstitialDismissed");
            if (mAdListener != null) {
                mAdListener.onAdClosed(FbInter.this);
            }
            // Preloads the next interstitial right after dismissal so isReady can turn true again
            // for the next show.
            request(null);
        }
    }

    @Override
    public void destroy() {
        if (mInterAd != null) {
            com.common.log.Logger.log("ads", "fb inter destroyed!" + getAdLog());
            mInterAd.setAdListener(null);
            mInterAd.destroy();
            mInterAd = null;
        }
        super.destroy();
    }

    @Override
    protected void doRequestAd() {
        // Without a prior init the request is skipped and super.doRequestAd is not reached.
        if (mInterAd == null) {
            com.common.log.Logger.log("ads", "admob inter ad is null, skip to request ad.");
            return;
        }
        // A throw from loadAd is printed and swallowed, and the base request step still runs
        // afterward.
        try {
            com.common.log.Logger.trace("ads", "doRequestAd " + placementKey + "  " + adUnitPlatform);
            mInterAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.doRequestAd();
    }

    @Override
    protected void initPlatformInterAdIfNeed(Context context) {
        // Returns early once initialised, so repeated calls keep a single SDK ad; a null context
        // also leaves nothing created.
        if (mInited || mInterAd != null || context == null) {
            return;
        }
        com.common.log.Logger.log("ads", adUnitPlatform + " " + adUnitType + " init ad platform:" + adUnitPlatform + " placementKey:" + placementKey);
        if (!StringUtil.isEmpty(AdsManager.getFbTestDeviceId())) {
            AdSettings.addTestDevice(AdsManager.getFbTestDeviceId());
        }
        mInterAd = new InterstitialAd(context.getApplicationContext(), adUnitId);
        mInterAd.setAdListener(new InterAdListener());
        mInited = true;
    }

    @Override
    public boolean isReady() {
        // True only when the SDK object exists and reports a finished load.
        boolean ready = (mInterAd != null && mInterAd.isAdLoaded());
        com.common.log.Logger.log("ads", "fb isInterstitialAdsReady = " + ready);
        return ready;
    }

    @Override
    public boolean show() {
        boolean shown = false;
        // Gated only by shouldShowAds and an existing ad; returns true after show is called, false
        // when either check fails.
        if (shouldShowAds() && mInterAd != null) {
            com.common.log.Logger.trace("FbInter show placement:" + placementKey + " unitId:" + adUnitId);
            mInterAd.setAdListener(new InterAdListener());
            mInterAd.show();
            onAdsShow();
            shown = true;
        }
        return shown;
    }
}
