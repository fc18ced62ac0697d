/*
 * Stand-in for Google Mobile Ads' NativeAdOptions and its Builder (not served by any registry):
 * a(boolean) asks for image URLs instead of images, a() builds.
 */
package com.google.android.gms.ads.formats;

public class b {
    public final boolean returnUrlsForImageAssets;

    private b(boolean returnUrlsForImageAssets) {
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
    }

    public static class a_2 {
        private boolean returnUrls;

        public a_2 a(boolean returnUrlsForImageAssets) {
            returnUrls = returnUrlsForImageAssets;
            return this;
        }

        public b a() { return new b(returnUrls); }
    }
}
