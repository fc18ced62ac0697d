/*
 * Stand-in for Bugly's CrashReport (not served by any registry): there is no crash-report service
 * here, so start-up only records the app id it was given.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;

    public static void initCrashReport(Context context, String appId, boolean debug) {
        CrashReport.appId = appId;
    }
}
