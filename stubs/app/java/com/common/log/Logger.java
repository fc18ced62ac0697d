/*
 * Stand-in for the com.common.log logging library (not served by any registry): the members the
 * app and the ad library call, written to android.util.Log.
 */
package com.common.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void verbose(Object msg) { Log.v(TAG, String.valueOf(msg)); }

    public static void verbose(String tag, Object msg) { Log.v(tag, String.valueOf(msg)); }

    public static void verbose(String tag, Object... msg) { Log.v(tag, java.util.Arrays.toString(msg)); }

    public static void debug(Object msg) { Log.d(TAG, String.valueOf(msg)); }

    public static void debug(String tag, String msg) { Log.d(tag, msg); }

    public static void info(String msg) { Log.i(TAG, msg); }

    public static void info(String tag, String msg) { Log.i(tag, msg); }

    public static void warn(String tag, String msg) { Log.w(tag, msg); }

    public static void error(String tag, String msg) { Log.e(tag, msg); }

    public static void trace(String msg) { Log.v(TAG, msg); }

    public static void trace(String tag, String msg) { Log.v(tag, msg); }

    public static void note(String tag, String msg) { Log.i(tag, msg); }

    public static void log(String tag, String msg) { Log.d(tag, msg); }
}
