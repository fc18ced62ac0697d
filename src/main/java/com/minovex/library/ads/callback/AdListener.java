package com.minovex.library.ads.callback;

import com.minovex.library.ads.bean.AbsAd;

/**
 * Events of one ad unit for the host. Every method may be left out; canShowAd lets an
 * interstitial show unless the host overrides it.
 */
public abstract class AdListener {

    public void onAdLoaded(AbsAd absAd) {
    }

    public void onAdFailed(AbsAd absAd) {
    }

    public void onAdClicked(AbsAd absAd) {
    }

    public void onAdClosed(AbsAd absAd) {
    }

    public void onAdShown(AbsAd absAd) {
    }

    public boolean canShowAd(AbsAd absAd) {
        return true;
    }

    public boolean shouldInterceptClose(AbsAd absAd) {
        return false;
    }
}
