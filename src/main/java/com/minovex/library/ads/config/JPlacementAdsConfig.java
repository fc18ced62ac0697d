package com.minovex.library.ads.config;

import java.util.List;

/**
 * A placement of the config; placementEnable is the text "true" when it is on.
 */
public class JPlacementAdsConfig {
    public String placementKey;
    public String placementEnable;
    public List<JAdUnitConfig> optionAdUnits;

    @Override
    public String toString() {
        return "JPlacementAdsConfig{" +
                "placementKey='" + placementKey + '\'' +
                ", placementEnable='" + placementEnable + '\'' +
                ", optionAdUnits=" + optionAdUnits +
                '}';
    }
}
