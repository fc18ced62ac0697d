/*
 * Stand-in for what Google Mobile Ads' AdView and NativeExpressAdView share (not served by any
 * registry). Nothing is fetched: a load reports back on the main looper, because the ad library
 * sets the listener after calling load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private a_2 listener;
    private String adUnitId;
    private d adSize;
    private boolean destroyed;

    BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdSize(d adSize) { this.adSize = adSize; }

    public void setAdListener(a_2 listener) { this.listener = listener; }

    /** loadAd */
    public void a(c request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.b();
            }
        });
    }

    /** destroy */
    public void c() {
        destroyed = true;
        listener = null;
    }
}
