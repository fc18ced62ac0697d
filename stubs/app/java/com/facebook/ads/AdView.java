/*
 * Stand-in for Facebook Audience Network's banner AdView (not served by any registry), under the
 * short names the ad library calls: a() loadAd, b() destroy. Nothing is fetched: a load reports
 * back on the main looper, because the ad library sets the listener after calling load.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public final String placementId;
    public final AdSize adSize;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public void b() {
        destroyed = true;
        listener = null;
    }
}
