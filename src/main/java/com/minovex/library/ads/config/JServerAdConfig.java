/*
 * Holds two server ad configs; the B config is chosen only when it exists and AdsManager reports
 * plan B.
 */
package com.minovex.library.ads.config;

import com.minovex.library.ads.AdsManager;

public class JServerAdConfig {
    public JAdConfig adConfig;
    public JAdConfig adConfigB;

    /**
     * Nulls the config that is not chosen, so once adConfig is returned every later call returns
     * it, and once adConfigB is returned a later call outside plan B returns null.
     */
    public JAdConfig getAdConfig(){
        if(adConfigB != null && AdsManager.getInstance().isPlanB()){
            adConfig = null;
            return adConfigB;
        }else if(adConfig != null){
            adConfigB = null;
            return adConfig;
        }
        return null;
    }

    @Override
    public String toString() {
        return "JServerAdConfig{" +
                "adConfig=" + adConfig +
                "adConfigB=" + adConfigB +
                '}';
    }
}
