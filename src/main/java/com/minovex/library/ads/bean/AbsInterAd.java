/*
 * Base for full-screen ads that are requested ahead of time and shown later. request() passes a
 * chain of guards, lets the subclass create its platform object, then doRequestAd() counts the
 * attempt and sets the requesting flag that load callbacks clear. requestAndShow() shows a ready
 * ad or requests one with mShowWhenReady set, so the load callback shows it. shouldShowAds()
 * applies the listener veto, a placement exemption list and a minimum interval kept in
 * SharedPrefs, which onAdsShow() updates.
 */
package com.minovex.library.ads.bean;

import android.content.Context;
import android.os.Build;

import com.common.log.Logger;
import com.minovex.library.ads.AdsManager;
import com.minovex.library.ads.config.AdsConfig;
import com.minovex.library.base.SharedPrefs;

import java.util.Calendar;

public abstract class AbsInterAd extends AbsAd {

    protected static final String TAG = "ads";
    /**
     * Every instance uses the same preference key, so the show interval is shared by all
     * placements and platforms.
     */
    private String KEY_LAST_INTERSTITIAL_AD_SHOWING = "last_interstitial_ad_showing";
    protected boolean mShowWhenReady = false;
    protected boolean mInited = false;
    private int mGetAdTimes;

    /**
     * request Ad
     */
    public void request(Context context) {
        Logger.verbose(TAG, "request " + this.adUnitPlatform + " interstitial ads, count=" + mGetAdTimes + " for placementKey:" + placementKey);
        if (isRequesting()) {
            Logger.info(TAG, this.adUnitPlatform + " inter ads is requesting, skip requesting. placementKey = " + placementKey);
            return;
        }

        if (isReady()) {
            Logger.info(TAG, this.adUnitPlatform + " inter ads is ready, skip requesting.");
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            Logger.info(TAG, "play service does't support request insterstitial ads on android 2.1/2.2");
            return;
        }

        //max num of retrying
        if (this.mGetAdTimes > 10) {
            // The counter is private, only incremented by doRequestAd and never reset here, so
            // destroy() does not lift this cap.
            Logger.verbose(TAG, "retry 10 times for " + this.adUnitPlatform + " interstitial, skip load");
            return;
        }

        initPlatformInterAdIfNeed(context);
        this.doRequestAd();
    }

    protected abstract void initPlatformInterAdIfNeed(Context context);

    protected void doRequestAd() {
        Logger.verbose(TAG, "doRequestAd platform:" + adUnitPlatform + " placementKey:" + placementKey);
        // mRequesting stays true until a load or failure callback clears it, and request() skips
        // while it is set.
        mGetAdTimes++;
        mRequesting = true;
    }

    public void requestAndShow(Context context) {
        if (isReady()) {
            this.show();
        } else if (!mInited) {
            this.request(context);
            this.mShowWhenReady = true;
        }
    }

    /**
     * show the inter ad
     * @return is shown ad
     */
    public abstract boolean show();

    @Override
    public void destroy() {
        super.destroy();
        mShowWhenReady = false;
        mInited = false;
    }
    /**
     * check if should show ads
     *
     * @return Boolean
     */
    protected boolean shouldShowAds() {
        boolean should = false;

        Logger.verbose(TAG, "try to show " + this.adUnitPlatform + " interstitial ads " + this.placementKey);
        if (!this.isReady()) {
            Logger.verbose(TAG, " interstitial ads NOT ready, or is clicked in this browser life cycle, skip to show " + this.placementKey);
            return false;
        }
        Logger.verbose(TAG,"listener:"+mAdListener);
        if (mAdListener != null && !mAdListener.canShowAd(this)) {
            Logger.verbose(TAG, "ad blocked, not showing: " + this.adUnitPlatform + "interstitial ads " + this.placementKey);
            return false;

        }

        // Placements returned by AdsManager.getPlacementKeys() skip the interval check.
        if (AdsManager.getPlacementKeys() != null) {
            for (String key : AdsManager.getPlacementKeys()) {
                if (key.equals(this.placementKey)) {
                    return true;
                }
            }
        }

        // Example with interAdShowDuration 30000 ms and a last show at 12:00:00: at 12:00:20 the
        // shifted now is 11:59:50, not after, so false; at 12:00:31 it is 12:00:01, so true. The
        // 0L default lets a first show pass.
        long lastShowTime = SharedPrefs.getLong(KEY_LAST_INTERSTITIAL_AD_SHOWING, 0L);
        Calendar lastShowCa = Calendar.getInstance();
        lastShowCa.setTimeInMillis(lastShowTime);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        now.add(Calendar.MILLISECOND, -AdsConfig.getInstance().interAdShowDuration);
        if (now.after(lastShowCa)) {//check the interval
            Logger.verbose(TAG, "interstitial ads is ready, show it " + this.placementKey);
            should = true;
        } else {
            Logger.verbose(TAG, "should not show ads ," + "interAdShowDuration is " + AdsConfig.getInstance().interAdShowDuration / 1000, " s, last show time  is" + lastShowCa.getTime());
        }
        return should;
    }

    protected void onAdsShow() {
        // AdmobInter calls this just before showing, so the interval runs from the show call.
        SharedPrefs.putLong(KEY_LAST_INTERSTITIAL_AD_SHOWING, System.currentTimeMillis());
    }

}
