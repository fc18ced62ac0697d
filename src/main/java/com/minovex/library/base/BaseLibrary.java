package com.minovex.library.base;

import android.app.Application;

/**
 * Entry point of the helpers. Both the host and the ad library call init, so a second call
 * changes nothing.
 */
public class BaseLibrary {

    public static void init(Application app) {
        if (ApplicationHolder.getApplication() == null) {
            ApplicationHolder.setApplication(app);
        }
    }
}
