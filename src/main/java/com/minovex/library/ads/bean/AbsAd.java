/*
 * Base state shared by every ad unit: its configured id, type, platform, placement and priority, a
 * request-in-flight flag and a listener. Ads sort by descending priority, destroy() clears the
 * flag and drops the listener, and getAdType() turns the unit type string into the numeric code
 * that subclasses switch on.
 */
package com.minovex.library.ads.bean;

import com.minovex.library.ads.callback.AdListener;

public abstract class AbsAd implements Comparable<AbsAd> {

    public static final String TAG = "ads";

    public int adUnitPriority;
    public String adUnitId;
    public String adUnitType;
    public String adUnitPlatform;
    public String placementKey;
    protected boolean mRequesting = false;
    protected AdListener mAdListener;

    public void setAdListener(AdListener adListener) {
        this.mAdListener = adListener;
    }

    public abstract boolean isReady();

    public boolean isRequesting() {
        return mRequesting;
    }

    @Override
    public String toString() {
        return "\n" +
                "                obj:" + super.toString() + "\n" +
                "                placementKey:" + placementKey + "\n" +
                "                unitType:" + adUnitType + "\n" +
                "                platform:" + adUnitPlatform + "\n" +
                "                priority:" + adUnitPriority + "\n" +
                "                unitId:" + adUnitId;
    }


    @Override
    public int compareTo(AbsAd another) {
        // Reversed subtraction puts higher priority first: priorities 5 and 2 give 2 - 5 = -3, so
        // the priority-5 ad sorts before the priority-2 one.
        return another.adUnitPriority - adUnitPriority;
    }

    public void destroy() {
        mRequesting = false;
        setAdListener(null);
    }

    public String getAdLog() {
        return ": placementKey:" + placementKey + ", adUnitType:" + adUnitType + ", adUnitId:"
                + adUnitId;
    }

    public int getAdType() {
        int type = -1;
        // Types outside the five cases, such as "nativeMedium", return -1; a null adUnitType makes
        // the String switch throw NullPointerException.
        switch (this.adUnitType) {
            case "rect":
                type = 1;
                break;
            case "native":
                type = 2;
                break;
            case "banner":
                type = 4;
                break;
            case "interstitial":
                type = 3;
                break;
            case "native_inter":
                type = 5;
                break;
        }

        return type;
    }
}
