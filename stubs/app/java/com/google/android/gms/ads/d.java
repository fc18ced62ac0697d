/*
 * Stand-in for Google Mobile Ads' AdSize (not served by any registry): e is the 300x250 medium
 * rectangle, g the 320x50 banner, or a custom size in dp.
 */
package com.google.android.gms.ads;

public class d {
    public static final d e = new d(300, 250);
    public static final d g = new d(320, 50);

    public final int width;
    public final int height;

    public d(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
