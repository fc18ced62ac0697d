/*
 * Gives the current day as text, read from the device clock in the default time zone.
 */
package com.minovex.library.base;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Today's date on this device, e.g. "2018-05-31".
     */
    public static String getToday() {
        // Locale.US keeps the digits ASCII whatever the device language is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
