/*
 * Interstitial ads backed by the Google Mobile Ads InterstitialAd. initPlatformInterAdIfNeed()
 * creates the platform object, doRequestAd() loads it, and AdmobInterListener clears the
 * requesting flag, shows a waiting ad when mShowWhenReady is set and preloads the next ad on
 * close. destroy() drops the object and the init flag so the next request builds a new one.
 */
package com.minovex.library.ads.bean.admob;

import android.content.Context;

import com.common.log.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.minovex.library.ads.AdsManager;
import com.minovex.library.ads.bean.AbsInterAd;
import com.minovex.library.base.StringUtil;

public class AdmobInter extends AbsInterAd {

    public static final String ADS_KEY_INTER_DISPLAY = "ads_inter_displayed";
    public static final String ADS_KEY_INTER_CLICK = "ads_inter_click";
    private InterstitialAd mInterAd = null;

    @Override
    public void destroy() {
        super.destroy();
        if (mInterAd != null) {
            Logger.debug(TAG, "admob inter destroyed!  " + this.getAdLog());
            mInterAd.setAdListener(null);
            mInterAd = null;
        }
        mAdListener = null;
    }

    @Override
    protected void doRequestAd() {
        // Without a platform object the attempt is neither counted nor flagged as requesting; this
        // happens when init got a null context.
        if (mInterAd == null) {
            Logger.warn(TAG, "admob inter ad is null, skip to request ad.");
            return;
        }
        Logger.debug(TAG, "request admob inter" + this.getAdLog());


        try {


            if (StringUtil.isEmpty(AdsManager.getAdmobTestDeviceId())) {

                this.mInterAd.loadAd(new AdRequest.Builder().build());
            } else {

                this.mInterAd.loadAd(
                        new AdRequest.Builder().addTestDevice(AdsManager.getAdmobTestDeviceId()).build());
            }

            // Runs only after loadAd returned, so a throwing load leaves the count and flag
            // unchanged and is only reported.
            super.doRequestAd();

        } catch (Exception e) {
            AdsManager.reportError(new Throwable("Load admob inter error" + getAdLog() + " " + e.getMessage()));
        }
    }

    @Override
    protected void initPlatformInterAdIfNeed(Context context) {
        // mInited becomes true only when the object is actually created, so a call with a null
        // context leaves it false and a later call can retry.
        if (!mInited) {
            if (this.mInterAd == null && context != null) {
                this.mInterAd = new InterstitialAd(context.getApplicationContext());
                this.mInterAd.setAdUnitId(this.adUnitId);
                this.mInterAd.setAdListener(new AdmobInterListener());
                mInited = true;
            }
            Logger.debug(TAG, "init admob inter ad" + this.getAdLog());
        }
    }


    @Override
    public boolean isReady() {
        boolean ready = false;
        if (this.mInterAd == null) {
            Logger.verbose(TAG, "admob inter ad is null" + this.getAdLog());
        } else {
            ready = this.mInterAd.isLoaded();
            Logger.verbose(TAG, "admob inter  = " + ready + " " + placementKey);
        }

        return ready;
    }

    @Override
    public boolean show() {
        boolean hasShown = false;
        if (this.shouldShowAds() && this.mInterAd != null) {
            Logger.debug(TAG, "admob inter ad" + this.getAdLog());
            // Recording first means the interval in shouldShowAds() is measured from this call.
            onAdsShow();
            this.mInterAd.setAdListener(new AdmobInterListener());
            this.mInterAd.show();
            hasShown = true;
        }
        return hasShown;
    }


    private class AdmobInterListener extends AdListener {

        @Override
        public void onAdOpened() {
            Logger.debug(TAG, "admob inter ad show" + getAdLog());
            AdsManager.trackEvent(ADS_KEY_INTER_DISPLAY, "admob", placementKey);
            // Opening the ad counts as the display event; the click event is sent from
            // onAdLeftApplication instead.
            AdsManager.reportAdClick(AdmobInter.this);

            if (mAdListener != null) {
                mAdListener.onAdShown(AdmobInter.this);
            }


        }

        @Override
        public void onAdFailedToLoad(int error) {
            // Code to be executed when an ad request fails.
            Logger.info(TAG, "admob inter ad load failed" + getAdLog() + ", error code=" + error);
            mRequesting = false;
            if (mAdListener != null) {
                mAdListener.onAdFailed(AdmobInter.this);
            }

            AdsManager.trackAd(AdmobInter.this, String.valueOf(error));
        }

        @Override
        public void onAdLoaded() {
            Logger.debug(TAG, "admob inter ad loaded" + getAdLog());

            mRequesting = false;
            // show() still runs shouldShowAds(), so inside the interval a loaded ad stays unshown;
            // the flag is cleared either way.
            if (mShowWhenReady) {
                show();
                mShowWhenReady = false;
            }

            if (mAdListener != null) {
                mAdListener.onAdLoaded(AdmobInter.this);
            }

        }

        @Override
        public void onAdClosed() {
            Logger.debug(TAG, "admob inter ad close" + getAdLog());
            // Closing preloads the next ad by calling doRequestAd() directly, skipping request()'s
            // ready, requesting and retry-cap checks, though the attempt is still counted.
            AdmobInter.this.doRequestAd();
            if (mAdListener != null) {
                mAdListener.onAdClosed(AdmobInter.this);
            }

        }

        @Override
        public void onAdLeftApplication() {
            Logger.debug(TAG, "admob inter ad click" + getAdLog());
            AdsManager.trackEvent(ADS_KEY_INTER_CLICK, "admob", placementKey);
            AdsManager.reportAd(AdmobInter.this);
        }
    }
}
