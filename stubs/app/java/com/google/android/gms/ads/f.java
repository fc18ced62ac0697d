/*
 * Stand-in for Google Mobile Ads' InterstitialAd (not served by any registry), under the short
 * names the ad library calls: a(String) setAdUnitId, a(a_2) setAdListener, a(c) loadAd,
 * a() isLoaded, b() show. Nothing is fetched; load and show report back on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private a_2 listener;
    private boolean loaded;
    private boolean loading;

    public f(Context context) { }

    public void a(String adUnitId) { this.adUnitId = adUnitId; }

    public void a(a_2 listener) { this.listener = listener; }

    public boolean a() { return loaded; }

    public void a(c request) {
        if (loaded || loading) {
            return;
        }
        loading = true;
        main.post(() -> {
            loading = false;
            loaded = true;
            if (listener != null) {
                listener.b();
            }
        });
    }

    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        main.post(() -> {
            if (listener != null) {
                listener.a();
            }
        });
    }
}
