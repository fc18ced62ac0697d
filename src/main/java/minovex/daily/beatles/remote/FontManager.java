/*
 * Caches Typefaces loaded from assets under caller-chosen names and applies one to the direct
 * TextView children of a ViewGroup. loadTypeface must run first for a name, or lookups return
 * null. The instance is a double-checked lazy singleton.
 */
package minovex.daily.beatles.remote;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class FontManager {
    private static volatile FontManager instance;

    private FontManager() {
    }

    public static FontManager getInstance() {
        if (instance == null) {
            synchronized (FontManager.class) {
                if (instance == null) {
                    instance = new FontManager();
                }
            }
        }
        return instance;
    }

    /**
     * Plain HashMap, keyed by the name passed to loadTypeface. Reading an unknown name returns
     * null.
     */
    Map<String, Typeface> typefaces = new HashMap<>();


    public Typeface getTypeface(String name) {
        return typefaces.get(name);
    }

    public void applyTypeface(Context context, ViewGroup viewGroup, String name) {
        if (viewGroup == null) {
            return;
        }
        // Only direct children are visited; TextViews nested inside child ViewGroups are not
        // changed. With an unknown name, each TextView gets a null typeface.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(typefaces.get(name));
            }
        }
    }

    public void loadTypeface(String name, AssetManager assets, String path) {
        try {
            // On failure the exception is printed and nothing is stored, so an earlier entry under
            // the same name is kept.
            Typeface typeface = Typeface.createFromAsset(assets, path);
            typefaces.put(name, typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
