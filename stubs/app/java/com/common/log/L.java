/*
 * Stand-in for the com.common.log library's short logger (not served by any registry).
 */
package com.common.log;

import android.util.Log;

public class L {
    public static void debug(String tag, String msg) { Log.d(tag, msg); }

    public static void info(String tag, String msg) { Log.i(tag, msg); }

    public static void warn(String tag, String msg) { Log.w(tag, msg); }

    public static void error(String tag, String msg) { Log.e(tag, msg); }

    public static void error(Throwable e) { Log.e("L", "error", e); }
}
