/*
 * Holds one Handler on the main looper, created at class load, so any thread can post work to the
 * UI thread.
 */
package com.minovex.library.base;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

}
