/*
 * Loads typefaces from the app's assets through ApplicationHolder and caches one per asset path,
 * returning null when loading fails.
 */
package com.minovex.library.base;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontLoader {

    private static final Map<String, Typeface> fontCache = new HashMap<String, Typeface>();

    public static Typeface getRobotoMedium() {
        return loadTypeface("fonts/Roboto-Medium.ttf");
    }

    /**
     * The lock covers the check, the create and the put, so concurrent callers share one Typeface.
     * A failure caches nothing, so the next call retries.
     */
    private static Typeface loadTypeface(final String path) {
        try {
            synchronized (fontCache) {
                if (!fontCache.containsKey(path)) {
                    Typeface typeface = Typeface.createFromAsset(ApplicationHolder.getApplication().getAssets(), path);
                    fontCache.put(path, typeface);
                }
                return fontCache.get(path);
            }
        } catch (Exception e) {}
        return null;
    }

}
