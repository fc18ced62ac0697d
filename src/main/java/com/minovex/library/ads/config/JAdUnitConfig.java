/*
 * Carries one ad unit's priority, platform, id and type as parsed from the server config, and
 * orders units by priority.
 */
package com.minovex.library.ads.config;

import java.io.Serializable;

public class JAdUnitConfig implements Serializable, Comparable<JAdUnitConfig>{
    public int adUnitPriority;
    public String adUnitPlatform;
    public String adUnitId;
    public String adUnitType;

    /**
     * Puts higher priority first: comparing priority 2 against 5 gives 5 - 2 = 3, so 2 sorts after
     * 5.
     */
    @Override
    public int compareTo(JAdUnitConfig jAdUnitConfig) {
        return jAdUnitConfig.adUnitPriority - this.adUnitPriority;
    }

    @Override
    public String toString() {
        return "JAdUnitConfig{" +
                "adUnitPriority=" + adUnitPriority +
                ", adUnitPlatform='" + adUnitPlatform + '\'' +
                ", adUnitId='" + adUnitId + '\'' +
                ", adUnitType='" + adUnitType + '\'' +
                '}';
    }
}
