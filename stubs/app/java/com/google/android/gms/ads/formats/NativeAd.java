/*
 * Stand-in for Google Mobile Ads' NativeAd (not served by any registry) and its Image.
 */
package com.google.android.gms.ads.formats;

import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Uri getUri();
    }
}
