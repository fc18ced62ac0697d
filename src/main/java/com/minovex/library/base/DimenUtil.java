/*
 * Converts dp to pixels by scaling with display density and rounding, so 10 dp at density 2.75
 * gives 28; a null context gives 0.
 */
package com.minovex.library.base;

import android.content.Context;

public class DimenUtil {

    public static int dpToPx(Context appContext, int dp) {
        if (appContext == null) {
            return 0;
        }
        return Math.round(dp * appContext.getResources().getDisplayMetrics().density);
    }

}
