/*
 * Stand-in for Facebook Audience Network's InterstitialAd (not served by any registry). Nothing is
 * fetched; load and show report back on the main looper.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    public final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean loading;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) { this.listener = listener; }

    public void loadAd() {
        if (loaded || loading) {
            return;
        }
        loading = true;
        main.post(() -> {
            loading = false;
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }

    public boolean isAdLoaded() { return loaded; }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        // Only the display is reported. The real Audience Network ad later calls
        // onInterstitialDismissed when it is closed, which this stub never does.
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
            }
        });
        return true;
    }
}
