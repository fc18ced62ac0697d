/*
 * Holds the global ad values that AdsConfig.updateGlobalConfig copies into the AdsConfig
 * singleton.
 */
package com.minovex.library.ads.config;

public class JGlobalAdsConfig {
    public int interAdShowDuration;
    public int splashAdWaitTime;
    public boolean donotShowAdFirstTime;
    /**
     * Starts at -1, whereas AdsConfig starts its copy at 0; init overwrites that copy with this
     * value.
     */
    public int testNoAdPercentage = -1;

    @Override
    public String toString() {
        return "JGlobalAdsConfig{" +
                ", interAdShowDuration=" + interAdShowDuration +
                ", splashAdWaitTime=" + splashAdWaitTime +
                ", testNoAdPercentage=" + testNoAdPercentage +
                '}';
    }
}
