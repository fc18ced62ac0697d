/*
 * Keeps the app-wide ad settings in a lazily created singleton that init rebuilds from a parsed
 * JAdConfig. init first copies the global values. Unless the user is subscribed, it then turns
 * each whitelisted, enabled placement into an AdPlacementInfo, whose ad units come from
 * AdsManager.createAd and are sorted with AdUnitComparator. Callers look placements up by key
 * through getAdPositionInfo and use isInited to learn that a build finished.
 */
package com.minovex.library.ads.config;

import android.text.TextUtils;

import com.common.log.LogUtil;
import com.minovex.library.ads.AdsManager;
import com.minovex.library.ads.R;
import com.minovex.library.ads.bean.AbsAd;

import java.util.ArrayList;
import java.util.Collections;

public class AdsConfig {
    /**
     * Created on the first getInstance call and then reused; init refills this object rather than
     * replacing it.
     */
    private static AdsConfig gInstance = null;
    /**
     * Set at the end of init, including on the subscriber early return, so true does not mean any
     * placements exist.
     */
    private static boolean sInited = false;
    public int interAdShowDuration;
    public int splashAdWaitTime = 3500;
    public boolean donotShowAdFirstTime;
    public int testNoAdPercentage = 0;
    private String actionButtonBackground = null;
    public ArrayList<AdPlacementInfo> adsInfo = new ArrayList<>();

    private AdsConfig() {
    }

    /**
     * Resets only when placements exist; updateGlobalConfig overwrites the other global values
     * right after.
     */
    private static void clear() {
        if (gInstance != null && gInstance.adsInfo.size() != 0) {
            gInstance.interAdShowDuration = 0;
            gInstance.adsInfo.clear();
        }
    }

    public static AdsConfig getInstance() {
        if (gInstance == null) {
            gInstance = new AdsConfig();
        }
        return gInstance;
    }

    public static void init(JAdConfig adConfig) {
        clear();
        AdsConfig.getInstance();
        updateGlobalConfig(adConfig);
        // Subscribers get the global values but no placements, so every getAdPositionInfo lookup
        // returns null.
        if(AdsManager.isSubscribed()){
            sInited = true;
            LogUtil.warn("ads", "You are a subscription user, not show ads");
            return;
        }

        for (JPlacementAdsConfig placement : adConfig.placementAdsConfig) {
            if(!AdsManager.isWhitelistedPlacement(placement.placementKey)){
                continue;
            }
            AdPlacementInfo cachePosition = new AdPlacementInfo();
            //是否启用该广告位
            cachePosition.placementEnable = !TextUtils.isEmpty(placement.placementEnable)
                    && placement.placementEnable.equals("true");
            // Only the exact string "true" enables a placement; null, empty or any other text
            // skips it.
            if (!cachePosition.placementEnable) {
                continue;
            }
            cachePosition.placementKey = placement.placementKey;
            // The placement is added before its ad units are filled, and the same list object is
            // then filled and sorted in place.
            getInstance().adsInfo.add(cachePosition);
            for (JAdUnitConfig jAdUnitConfig : placement.optionAdUnits) {
                AbsAd ad = AdsManager.getInstance().createAd(jAdUnitConfig);
                // Units that createAd cannot build are skipped.
                if (ad != null) {
                    // An empty id from the server leaves the ad's own adUnitId in place.
                    if (!TextUtils.isEmpty(jAdUnitConfig.adUnitId)) {
                        ad.adUnitId = jAdUnitConfig.adUnitId;
                    }
                    ad.adUnitPlatform = jAdUnitConfig.adUnitPlatform;
                    ad.placementKey   = cachePosition.placementKey;
                    ad.adUnitPriority = jAdUnitConfig.adUnitPriority;
                    ad.adUnitType   = jAdUnitConfig.adUnitType;
                    cachePosition.optionAdUnit.add(ad);
                }
            }
            Collections.sort(cachePosition.optionAdUnit, AdUnitComparator.getComparator());
        }
        sInited = true;
    }

    public static boolean isInited() {
        return sInited;
    }

    private static void updateGlobalConfig(JAdConfig adConfig) {
        AdsConfig config = AdsConfig.getInstance();
        config.interAdShowDuration = adConfig.globalAdsConfig.interAdShowDuration;
        config.splashAdWaitTime = adConfig.globalAdsConfig.splashAdWaitTime;
        config.testNoAdPercentage = adConfig.globalAdsConfig.testNoAdPercentage;
        config.donotShowAdFirstTime = adConfig.globalAdsConfig.donotShowAdFirstTime;
        // initNoAdTest runs only after testNoAdPercentage has been copied.
        AdsManager.initNoAdTest();
    }

    /**
     * With no name set, or a name outside the six listed, the default drawable is used; for
     * example, "blue" gives bg_ad_action_button_blue and "green" gives bg_ad_action_button.
     */
    public int getActionBgResId() {
        if(TextUtils.isEmpty(actionButtonBackground)){
            return R.drawable.bg_ad_action_button;
        }else{
            int id = R.drawable.bg_ad_action_button;
            switch (actionButtonBackground){
                case "orange":{
                    id = R.drawable.bg_ad_action_button_orange;
                }
                break;
                case "yellow":{
                    id = R.drawable.bg_ad_action_button_yellow;
                }
                break;
                case "blue":{
                    id = R.drawable.bg_ad_action_button_blue;
                }
                break;
                case "brown":{
                    id = R.drawable.bg_ad_action_button_brown;
                }
                break;
                case "rose":{
                    id = R.drawable.bg_ad_action_button_rose;
                }
                break;
                case "purple":{
                    id = R.drawable.bg_ad_action_button_purple;
                }
                break;
                default:break;
            }
            return id;
        }
    }

    /**
     * Returns the first placement whose key matches, or null; placementKey must be non-null
     * because equals is called on it.
     */
    public AdPlacementInfo getAdPositionInfo(String placementKey) {
        for (AdPlacementInfo positionInfo : adsInfo) {
            if (placementKey.equals(positionInfo.placementKey)) {
                return positionInfo;
            }
        }
        return null;
    }
}
