/*
 * Holds one ad placement's key, its enabled flag and its candidate ad units; AdsConfig.init fills
 * it.
 */
package com.minovex.library.ads.config;

import com.minovex.library.ads.bean.AbsAd;
import com.minovex.library.base.CollectionUtils;

import java.util.ArrayList;

public class AdPlacementInfo {
    /**
     * 广告位置Key
     */
    public String placementKey;
    /**
     *可选广告单元
     */
    public ArrayList<AbsAd> optionAdUnit = new ArrayList<>();
    /**
     *广告位是否启用
     */
    public boolean placementEnable;

    /**
     * True as soon as any non-null ad unit reports ad type 3; an empty list gives false.
     */
    public boolean isInterPositionInfo(){
        boolean isInter = false;
        if(!CollectionUtils.isEmpty(optionAdUnit)){
            for (int i = 0; i < optionAdUnit.size(); i++) {
                if(optionAdUnit.get(i) != null && optionAdUnit.get(i).getAdType() == 3){
                    isInter = true;
                    break;
                }
            }
        }
        return isInter;
    }
}
