/*
 * Finds a view by id under a root and returns it as the caller's type; a null root or an exception
 * during lookup gives null. The cast is unchecked, so a wrong type fails where the caller uses the
 * result.
 */
package com.minovex.library.base;

import android.view.View;

public class ViewUtil {

    public static <T extends View> T findView(View v, int id) {
        try {
            if (v != null) {
                return (T) v.findViewById(id);
            }
        } catch (Exception e) {
        }

        return null;
    }
}
