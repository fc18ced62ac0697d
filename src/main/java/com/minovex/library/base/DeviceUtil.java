/*
 * Small device queries: the screen size from the default display, and the Android ID used as the
 * device id.
 */
package com.minovex.library.base;

import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceUtil {

    /**
     * Returns {width, height} in pixels.
     */
    public static int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }



    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    /**
     * Gives "" when the lookup throws or returns null, so callers always get a non-null,
     * lower-cased string.
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception oe) {
            oe.printStackTrace();
        }

        if (androidId == null) {
            androidId = "";
        }

        return androidId.toLowerCase();
    }
}
