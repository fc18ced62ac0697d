package com.minovex.library.base;

import android.app.Application;

/**
 * Keeps the host's Application for the helpers that need a Context; set by BaseLibrary.init.
 */
public class ApplicationHolder {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    static void setApplication(Application app) {
        application = app;
    }
}
