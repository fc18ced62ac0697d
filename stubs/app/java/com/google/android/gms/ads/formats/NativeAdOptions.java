/*
 * Stand-in for Google Mobile Ads' NativeAdOptions and its Builder (not served by any registry).
 */
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
    public final boolean returnUrlsForImageAssets;

    private NativeAdOptions(boolean returnUrlsForImageAssets) {
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
    }

    public static class Builder {
        private boolean returnUrls;

        public Builder setReturnUrlsForImageAssets(boolean returnUrlsForImageAssets) {
            returnUrls = returnUrlsForImageAssets;
            return this;
        }

        public NativeAdOptions build() { return new NativeAdOptions(returnUrls); }
    }
}
