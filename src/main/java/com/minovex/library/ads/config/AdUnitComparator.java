package com.minovex.library.ads.config;

import com.minovex.library.ads.bean.AbsAd;

import java.util.Comparator;

/**
 * Orders the units of a placement for the waterfall: higher adUnitPriority first.
 */
public class AdUnitComparator {
    private static final Comparator<AbsAd> comparator = (first, second) -> first.compareTo(second);

    public static Comparator<AbsAd> getComparator() {
        return comparator;
    }
}
