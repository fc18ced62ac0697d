package com.minovex.library.ads.config;

import java.util.List;

/**
 * One ad plan of the config: global settings and the placements with their units.
 */
public class JAdConfig {
    public JGlobalAdsConfig globalAdsConfig;
    public List<JPlacementAdsConfig> placementAdsConfig;

    @Override
    public String toString() {
        return "JAdConfig{" +
                "globalAdsConfig=" + globalAdsConfig +
                ", placementAdsConfig=" + placementAdsConfig +
                '}';
    }
}
