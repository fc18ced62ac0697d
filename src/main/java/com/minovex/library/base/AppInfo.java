/*
 * Reads the running app's package name, version name and version code from the PackageManager,
 * loading PackageInfo on first use and keeping it. When the lookup fails, the getters return "" or
 * 0 instead.
 */
package com.minovex.library.base;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfo {
    private static PackageInfo packageInfo;

    public static String getVersionName() {
        loadPackageInfo();
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    public static int getVersionCode() {
        loadPackageInfo();
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }


    public static String getPackageName() {
        loadPackageInfo();
        return packageInfo == null ? "" : packageInfo.packageName;
    }

    /**
     * A failed lookup leaves the field null, so the next getter call tries again.
     */
    private static void loadPackageInfo() {
        if (packageInfo == null) {
            try {
                packageInfo = ApplicationHolder.getApplication()
                        .getPackageManager()
                        .getPackageInfo(ApplicationHolder.getApplication().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                packageInfo = null;
                e.printStackTrace();
            }
        }
    }
}
