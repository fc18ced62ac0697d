/*
 * Stand-in for Google Mobile Ads' AdLoader and its Builder (not served by any registry). No native
 * ads are served here: a load reports "no fill" (code 3) on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class b {
    private final com.google.android.gms.ads.a_2 listener;

    private b(com.google.android.gms.ads.a_2 listener) {
        this.listener = listener;
    }

    /** loadAd */
    public void a(c request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(3);
            }
        });
    }

    public static class a_2 {
        private com.google.android.gms.ads.a_2 listener;

        public a_2(Context context, String adUnitId) { }

        public a_2 a(com.google.android.gms.ads.formats.d.a_2 contentAdListener) { return this; }

        public a_2 a(com.google.android.gms.ads.formats.c.a_2 appInstallAdListener) { return this; }

        public a_2 a(com.google.android.gms.ads.a_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.b options) { return this; }

        public b a() { return new b(listener); }
    }
}
