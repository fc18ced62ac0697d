/*
 * Shares one Gson instance, held by an enum singleton, for JSON conversion, and reads asset files
 * into strings.
 */
package com.minovex.library.base;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

public class GsonUtil {
    public static <T> T fromJson(String json, Class<T> t) {
        return GsonWrapper.INSTANCE.gson.fromJson(json, t);
    }

    /**
     * Sizes the buffer from available(), fills it with one read and decodes it as UTF-8; any
     * IOException yields null.
     */
    public static String readAsset(Context context, String name) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(name);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }


        return json;
    }

    public static String toJson(Object src) {
        return GsonWrapper.INSTANCE.gson.toJson(src);
    }

    /**
     * The enum holds one Gson, created when the enum class initialises on first use.
     */
    enum GsonWrapper {
        INSTANCE;
        Gson gson = new Gson();
    }

}
