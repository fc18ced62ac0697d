/*
 * Tracking callbacks: named events with platform and id, counters, and actions or values tied to
 * one ad.
 */
package com.minovex.library.ads.callback;

import com.minovex.library.ads.bean.AbsAd;

public interface AdTrackListener {
    void onTrackEvent(String type, String platform, String id);

    void onCountEvent(String id, int count);

    void onAdAction(AbsAd ad, String action);

    void onAdRecord(AbsAd ad, String value);
}
