/*
 * Stand-in for Google Mobile Ads' NativeAd (not served by any registry); a_3 is its Image, whose
 * b() gives the image's Uri.
 */
package com.google.android.gms.ads.formats;

import android.net.Uri;

public abstract class a_2 {
    public abstract static class a_3 {
        public abstract Uri b();
    }
}
