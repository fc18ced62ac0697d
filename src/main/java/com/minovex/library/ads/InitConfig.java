/*
 * Host-supplied settings for AdsManager, which reads them in applyInitConfig: abstract methods the
 * host must supply, overridable defaults for listeners, placement lists, config sources and flags,
 * and createAd, a built-in factory that maps a unit's platform and type to the library's ad
 * classes. Most values are copied once at init, while configureHttpClient, buildAd and the config
 * file name and path are called whenever needed.
 */
package com.minovex.library.ads;

import android.text.TextUtils;

import com.minovex.library.ads.callback.AdStateListener;
import com.minovex.library.ads.callback.AdTrackListener;
import com.minovex.library.ads.callback.ErrorListener;
import com.minovex.library.ads.bean.AbsAd;
import com.minovex.library.ads.bean.admob.AdmobBanner;
import com.minovex.library.ads.bean.admob.AdmobInter;
import com.minovex.library.ads.bean.admob.AdmobNative;
import com.minovex.library.ads.bean.facebook.FbBanner;
import com.minovex.library.ads.bean.facebook.FbInter;
import com.minovex.library.ads.bean.facebook.FbNativeInter;
import com.minovex.library.ads.config.JAdUnitConfig;

import okhttp3.OkHttpClient;

public abstract class InitConfig {

    /** 是否是测试模式 */
    public abstract boolean isTestMode();

    /** 追踪广告事件渠道 */
    public AdTrackListener getTracker() {
        return null;
    }

    /** 错误报告 */
    public ErrorListener getErrorReporter() {
        return null;
    }

    /** 广告展示事件，点击事件上报 */
    public AdStateListener getAdEventReporter() {
        return null;
    }

    /** 产品配置的展示位置 */
    public abstract String[] getPlacementKeys();

    /** 白名单展示位置 */
    public abstract String[] getWhitelistPlacements();

    /** 配置网络请求客户端 */
    public void configureHttpClient(OkHttpClient.Builder builder) {}

    /** 测试组广告展示位置 */
    public String[] getTestPlacements() {
        // An empty array means no placements are shown to users in the no-ad test group.
        return new String[0];
    }

    /** 不自动发送展示事件的展示位置 */
    public String[] getExcludedPlacements() {
        // An empty array means ready events are reported for every placement.
        return new String[0];
    }

    /** 非测试模式下为true时不使用方案B配置 */
    public boolean isForceLocalConfig() {return false;}

    /** 非测试模式下为true时不读取服务器配置 */
    public boolean isPreferLocalConfig() {
        return false;
    }

    /** 是否允许使用方案B配置 */
    public boolean isPlanBEnabled() {return false;}

    /** 创建广告实体 */
    public abstract AbsAd buildAd(JAdUnitConfig adUnitConfig);

    /** 根据平台和类型创建库内置的广告实体 */
    public final AbsAd createAd(JAdUnitConfig adUnitConfig) {
        // A unit missing either platform or type yields null.
        if (TextUtils.isEmpty(adUnitConfig.adUnitPlatform) || TextUtils.isEmpty(adUnitConfig.adUnitType)) {
            return null;
        } else {
            AbsAd absAd = null;
            // Platform "admob": "rect" and "banner" map to the banner class, the three native
            // types to the native class, "interstitial" to the interstitial class.
            if (adUnitConfig.adUnitPlatform.equals("admob")) {
                switch (adUnitConfig.adUnitType) {
                    case "rect":
                    case "banner":
                        absAd = new AdmobBanner();
                        break;
                    case "native":
                    case "nativeMedium":
                    case "nativeLarge":
                        absAd = new AdmobNative();
                        break;
                    case "interstitial":
                        absAd = new AdmobInter();
                        break;
                }
            } else if (adUnitConfig.adUnitPlatform.equals("fb")) {
                switch (adUnitConfig.adUnitType) {
                    case "rect":
                    case "banner":
                        absAd = new FbBanner();
                        break;
                    case "interstitial":
                        absAd = new FbInter();
                        break;
                    case "native_inter":
                        absAd = new FbNativeInter();
                        break;
                }
            }
            // Null for any unknown platform or type, e.g. platform "fb" with type "native".
            return absAd;
        }
    }

    public String getServerUrl(){
        return "https://config-api.example/";
    }

    public String getTestServerUrl(){
        return "https://config-api-test.example/";
    }

    public String getLocalConfigFileName(){
        // Name of the file in app private storage that holds the saved server config.
        return "config.json";
    }

    public String getDefaultConfigPath(){
        // Asset path of the bundled fallback config read when no saved config exists.
        return "config/config.json";
    }

    /** AdMob test device id registered with each AdMob request; null registers none. */
    public String getAdmobTestDeviceId() {
        return null;
    }

    /** Audience Network test device id; null registers none. */
    public String getFbTestDeviceId() {
        return null;
    }

    /** 获得服务器拉取广告的间隔时间，默认每次都拉取（-1）
     * */
    public long getLoadServerConfigInterval(){
        // Any other value is a minimum gap in milliseconds between server fetches.
        return -1;
    }

    public abstract String getSplashPlacementKey();

    public boolean isSubscribed() {
        // Read once at init; true suppresses showing and preloading ads.
        return false;
    }

}
