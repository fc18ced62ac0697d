/*
 * Static wrapper around the app's default SharedPreferences. Reads go straight to the cached
 * preferences object, and writes go through one shared editor. Each put or remove holds the class
 * lock, adds its change to the editor, then calls commitEdits, which writes it out and drops the
 * editor unless a batch is open. getPreferences reloads the object only while needsRefresh is set
 * and moves registered listeners onto a new instance.
 */
package com.minovex.library.base;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.WeakHashMap;

public class SharedPrefs {

    private static final String tag = SharedPrefs.class.getSimpleName();
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    /**
     * While this is above zero, commitEdits holds back writes so changes collect in the shared
     * editor.
     */
    private static int batchDepth = 0;

    /**
     * Weak keys, so a listener held nowhere else can be collected and drops out of this map.
     */
    private static WeakHashMap<SharedPreferences.OnSharedPreferenceChangeListener, Void> listeners = new WeakHashMap<SharedPreferences.OnSharedPreferenceChangeListener, Void>();
    /**
     * True forces the next getPreferences call to fetch the default preferences again; it starts
     * true so the first call loads them.
     */
    private static boolean needsRefresh = true;

    private static synchronized SharedPreferences.Editor getEditor(SharedPreferences prefs) {
        if (null == editor) {
            editor = prefs.edit();
        }
        return editor;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static synchronized void commitEdits() {
        // apply writes asynchronously and commit writes synchronously. Clearing editor makes the
        // next put start a fresh one.
        if (batchDepth <= 0 && null != editor) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                editor.apply();
            } else {
                editor.commit();
            }
            editor = null;
        }
    }

    public static boolean contains(String key) {
        return getPreferences().contains(key);
    }

    public static boolean getBoolean(String key, boolean def) {
        return getPreferences().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return getPreferences().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return getPreferences().getLong(key, def);
    }

    private static synchronized SharedPreferences getPreferences() {
        SharedPreferences prefs = preferences;
        if ((!needsRefresh) && (null != prefs)) {
            return prefs;
        } else {
            prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationHolder.getApplication());
            needsRefresh = false;

            // Update listeners
            if (null != preferences && prefs != preferences && listeners.size() > 0) {
                for (SharedPreferences.OnSharedPreferenceChangeListener listener : listeners.keySet()) {
                    preferences.unregisterOnSharedPreferenceChangeListener(listener);
                    prefs.registerOnSharedPreferenceChangeListener(listener);
                }
            }

            preferences = prefs;
        }

        return prefs;
    }

    public static synchronized void remove(String key) {
        getEditor(getPreferences()).remove(key);
        commitEdits();
        Log.d(tag, key + " removed");
    }

    public static synchronized void putInt(String key, int val) {
        getEditor(getPreferences()).putInt(key, val);
        commitEdits();
        Log.d(tag, key + " = (int) " + val);
    }

    public static synchronized void putLong(String key, long val) {
        getEditor(getPreferences()).putLong(key, val);
        commitEdits();
        Log.d(tag, key + " = (long) " + val);
    }

    public static synchronized void putBoolean(String key, boolean val) {
        getEditor(getPreferences()).putBoolean(key, val);
        commitEdits();
        Log.d(tag, key + " = (bool) " + val);
    }
}
