/*
 * Stand-in for Google Mobile Ads' AdListener (not served by any registry), under the short name the
 * ad library calls: a() opened, a(int) failed to load, b() loaded, c() closed, d() left application.
 */
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {}

    public void a(int errorCode) {}

    public void b() {}

    public void c() {}

    public void d() {}
}
