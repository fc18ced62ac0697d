/*
 * Reports the default locale's country as is, and its language narrowed to "ja" or "en": any other
 * language, such as "fr", becomes "en".
 */
package com.minovex.library.base;

import java.util.Locale;

public class LocaleUtil {

    public static String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        if (!"ja".equals(language)) {
            language = "en";
        }
        return language;
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }
}
