package com.minovex.library.ads.callback;

import com.minovex.library.ads.bean.AbsAd;

/**
 * ads listener for state of ads
 */
public interface AdStateListener {
    /**
     * Called once an ad has loaded and can be shown.
     */
    void onAdReady(AbsAd ad);

    /**
     * Called after a shown ad goes away.
     */
    void onAdDismissed(AbsAd ad);
}
