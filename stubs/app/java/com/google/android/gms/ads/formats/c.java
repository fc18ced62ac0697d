/*
 * Stand-in for Google Mobile Ads' NativeAppInstallAd (not served by any registry): b() headline,
 * c() images, d() body, e() icon, f() call to action, k() destroy; a_2 is its loaded listener.
 */
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class c extends com.google.android.gms.ads.formats.a_2 {
    public abstract CharSequence b();

    public abstract List<com.google.android.gms.ads.formats.a_2.a_3> c();

    public abstract CharSequence d();

    public abstract com.google.android.gms.ads.formats.a_2.a_3 e();

    public abstract CharSequence f();

    public abstract void k();

    public interface a_2 {
        void a(c installAd);
    }
}
