/*
 * Each public overload ends in the private DisplayMetrics form, and the toPixels overloads only
 * forward to dpToPx.
 */
package minovex.daily.beatles.remote.helper;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp to pixel conversions. The forms without a context use the system display metrics.
 */
public class DimenUtils {

    public static int dpToPx(Context context, float dp) {
        return toPixels(context.getResources().getDisplayMetrics(), dp);
    }

    public static int dpToPx(float dp) {
        return toPixels(Resources.getSystem().getDisplayMetrics(), dp);
    }

    public static int toPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPixels(float dp) {
        return dpToPx(dp);
    }

    private static int toPixels(DisplayMetrics metrics, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * metrics.density + 0.5f);
    }
}
