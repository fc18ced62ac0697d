/*
 * Stand-in for the Kookong SDK's key/value store: the SDK's own SharedPreferences file.
 */
package com.hzy.tvmao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.hzy.tvmao.KookongSDK;

public class DataStoreUtil {
    private static DataStoreUtil instance;
    private final SharedPreferences prefs;

    private DataStoreUtil(Context context) {
        prefs = context.getSharedPreferences("kookong_data_store", Context.MODE_PRIVATE);
    }

    public static synchronized DataStoreUtil i() {
        if (instance == null) {
            instance = new DataStoreUtil(KookongSDK.getContext());
        }
        return instance;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
