/*
 * Stand-in for the Kookong SDK's log switch; the stand-in writes no log.
 */
package com.hzy.tvmao.utils;

public class LogUtil {

    public static void setDebugMode(boolean debugMode) {
    }
}
