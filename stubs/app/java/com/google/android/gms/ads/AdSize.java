/*
 * Stand-in for Google Mobile Ads' AdSize (not served by any registry): the 300x250 medium
 * rectangle, the 320x50 banner, or a custom size in dp.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
