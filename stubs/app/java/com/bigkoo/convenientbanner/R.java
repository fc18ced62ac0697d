/*
 * Stand-in for ConvenientBanner's resource class (not served by any registry). Its page indicator
 * drawables are placeholders in the app's own resources.
 */
package com.bigkoo.convenientbanner;

public final class R {

    public static final class drawable {
        public static final int ic_page_indicator = tv.remote.control.universal.R.drawable.ic_page_indicator;
        public static final int ic_page_indicator_focused =
                tv.remote.control.universal.R.drawable.ic_page_indicator_focused;
    }
}
