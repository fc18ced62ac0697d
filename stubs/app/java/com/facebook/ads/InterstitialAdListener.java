/*
 * Stand-in for Facebook Audience Network's InterstitialAdListener (not served by any registry),
 * under the short names the ad library calls: d(Ad) displayed, e(Ad) dismissed.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void d(Ad ad);

    void e(Ad ad);
}
