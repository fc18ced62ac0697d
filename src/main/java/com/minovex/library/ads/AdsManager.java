/*
 * Central static entry point for ads: applyInitConfigAndApp copies the host's InitConfig values
 * into static fields, records whether this is the user's first launch, loads the cached or bundled
 * ad config through ConfigLoader and, unless local config is preferred outside test mode, fetches
 * a server config asynchronously. Show, request and destroy calls look up an AdPlacementInfo in
 * AdsConfig, pass gates for first launch, subscription and the no-ad test group, then walk the
 * placement's ad units in order. The report and track methods forward to listeners taken from
 * InitConfig and return false when none is set. applyInitConfigAndApp must run first, since
 * getApplication throws until it has.
 */
package com.minovex.library.ads;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.common.log.Logger;
import com.google.gson.internal.LinkedTreeMap;
import com.minovex.library.ads.callback.AdListener;
import com.minovex.library.ads.callback.AdStateListener;
import com.minovex.library.ads.callback.AdTrackListener;
import com.minovex.library.ads.callback.ErrorListener;
import com.minovex.library.ads.bean.AbsAd;
import com.minovex.library.ads.bean.AbsBannerAd;
import com.minovex.library.ads.bean.AbsInterAd;
import com.minovex.library.ads.config.AdPlacementInfo;
import com.minovex.library.ads.config.AdsConfig;
import com.minovex.library.ads.config.JAdConfig;
import com.minovex.library.ads.config.JAdUnitConfig;
import com.minovex.library.ads.config.JMainConfig;
import com.minovex.library.ads.network.NetworkManager;
import com.minovex.library.ads.network.bean.CommonResponse;
import com.minovex.library.ads.network.rx.RxSchedulers;
import com.minovex.library.ads.network.rx.subscriber.CommonResponseSubscriber;
import com.minovex.library.base.BaseLibrary;
import com.minovex.library.base.GsonUtil;
import com.minovex.library.base.SharedPrefs;

import okhttp3.OkHttpClient;

/**
 * 广告管理类
 */
public class AdsManager {

    /**
     * Lazily created singleton; every field below is static, so the instance carries no data of
     * its own.
     */
    private static AdsManager instance;

    public static AdsManager getInstance() {
        // Checked again under the class lock so two threads racing on first use create only one
        // instance.
        if (instance == null) {
            synchronized (AdsManager.class) {
                if (instance == null) {
                    instance = new AdsManager();
                }
            }
        }
        return instance;
    }

    private AdsManager() { }

    private static Application sApplication;

    /**
     * True only on the launch whose applyInitConfigAndApp read the default from SharedPrefs; it
     * stays true for the rest of that process.
     */
    private static boolean isFirstTimeForUser = true;

    private static AdTrackListener sTracker;
    private static ErrorListener sErrorReporter;
    private static AdStateListener sAdEventReporter;
    private static InitConfig sInitConfig;

    private static String[] sWhitelistPlacements; //白名单位置
    private static String[] sPlacementKeys;

    private static String[] sTestPlacements; //测试组广告展示位置
    private static String[] sExcludedPlacements; //不需要自动发送展示事件的位置

    private static boolean sPreferLocalConfig;
    private static String sAdmobTestDeviceId;
    private static String sFbTestDeviceId;
    private static long sLoadServerConfigInterval;
    private static boolean sPlanBEnabled;
    private static boolean sForceLocalConfig;
    private static boolean sSubscribed = false;

    /**
     * Counts interstitials shown in this process; it is not persisted and is sent as a running
     * total to onCountEvent.
     */
    private static int sInterShowCount = 0; //插屏广告展示次数

    /**
     * Replaced in applyInitConfig by whatever getSplashPlacementKey returns, so this default is
     * only in effect before init.
     */
    private static String splashPlacementKey = "splash";

    /**
     * SharedPrefs key for the version of the last server config applied; reads as 0 when none was
     * ever stored.
     */
    private static String adsConfigVersionKey = "adsConfigVersion";


    /**
     * 使用InitConfig初始化
     */
    public AdsManager applyInitConfigAndApp(Application app, InitConfig initConfig) {
        // The Application is required because getApplication, and through it every file and
        // SharedPrefs access, depends on it.
        if (app == null) {
            Logger.info("application is null");
            throw new RuntimeException("you must init AdsManager with application");
        }
        sApplication = app;
        BaseLibrary.init(app);
        applyInitConfig(initConfig);
        // Reads before writing: a fresh install reads the default true and then stores false, so
        // the next launch reads false.
        isFirstTimeForUser = SharedPrefs.getBoolean("isFirstTimeForUser", true);
        SharedPrefs.putBoolean("isFirstTimeForUser", false);
        //先读一次本地数据
        ConfigLoader.getInstance().loadConfig();
        //读取服务器配置
        if (!shouldUseLocalConfig()) {
            // The fetch is throttled by shouldLoadServerConfig and completes asynchronously, so
            // the config loaded just above stays in effect until a newer server version arrives.
            loadServerConfig();
        }
        return this;
    }

    /**
     * A null config is ignored, so a response without an ad config keeps the current AdsConfig.
     */
    private void applyAdConfig(JAdConfig adConfig) {
        if (adConfig != null) {
            Logger.verbose("ads", "update AdsConfig");
            AdsConfig.init(adConfig);
        }
    }

    /**
     * Each getter is read once here, so later changes in the InitConfig's return values are not
     * seen; only methods that call sInitConfig directly, such as buildAd or
     * getLocalConfigFileName, pick up live values.
     */
    private void applyInitConfig(InitConfig initConfig) {
        if (initConfig == null) {
            Logger.info("initConfig is null");
            throw new RuntimeException("you must init InitConfig with InitConfig");
        }
        sInitConfig = initConfig;
        sTracker = sInitConfig.getTracker();
        sErrorReporter = sInitConfig.getErrorReporter();
        sAdEventReporter = sInitConfig.getAdEventReporter();
        sWhitelistPlacements = sInitConfig.getWhitelistPlacements();
        sPlacementKeys = sInitConfig.getPlacementKeys();
        sTestPlacements = sInitConfig.getTestPlacements();

        splashPlacementKey = sInitConfig.getSplashPlacementKey();
        sExcludedPlacements = sInitConfig.getExcludedPlacements();
        sPreferLocalConfig = sInitConfig.isPreferLocalConfig();
        sAdmobTestDeviceId = sInitConfig.getAdmobTestDeviceId();
        sFbTestDeviceId = sInitConfig.getFbTestDeviceId();
        sLoadServerConfigInterval = sInitConfig.getLoadServerConfigInterval();
        sPlanBEnabled = sInitConfig.isPlanBEnabled();
        sForceLocalConfig = sInitConfig.isForceLocalConfig();
        sSubscribed = sInitConfig.isSubscribed();

        Logger.verbose("ads", "init initConfig success");
    }

    /**
     * Does nothing before init, so a client built then gets no host customisation.
     */
    public static void configureHttpClient(OkHttpClient.Builder client) {
        if (null != sInitConfig) {
            sInitConfig.configureHttpClient(client);
        }
    }

    /**
     * Global headers for the config request beside HeaderInterceptor's own. InitConfig offers no
     * hook for them, so none are added.
     */
    public static void addHeaders(okhttp3.Request.Builder builder) {
    }

    /**
     * With no InitConfig, isTestMode is true, so this returns false.
     */
    boolean shouldUseLocalConfig() {
        // 非测试模式且偏好本地配置时，不读取服务器配置
        return !isTestMode() && sPreferLocalConfig;
    }

    /**
     * Reads as (!testMode && forceLocal) ? false : planBEnabled. For example, test mode with
     * forceLocal and planBEnabled both true gives true, while non-test mode with forceLocal true
     * gives false.
     */
    boolean isPlanBAllowed() {
        // 非测试模式下强制本地配置时不使用方案B
        return !isTestMode() && sForceLocalConfig ? false : sPlanBEnabled;
    }

    /**
     * Returns null for a null unit or before init; otherwise the host's buildAd decides, and it
     * may delegate to InitConfig.createAd.
     */
    public AbsAd createAd(JAdUnitConfig adUnitConfig) {
        if (adUnitConfig == null || sInitConfig == null) {
            return null;
        }
        return sInitConfig.buildAd(adUnitConfig);
    }

    /**
     * Falls back to an empty file name when called before init.
     */
    String getLocalConfigFileName() {
        if (sInitConfig != null) {
            return sInitConfig.getLocalConfigFileName();
        } else {
            Logger.verbose("ads", "sInitConfig is null, may be this is a but because you not init the adslibrary");
            return "";
        }

    }

    /**
     * Falls back to an empty asset path when called before init.
     */
    String getDefaultConfigPath() {
        if (sInitConfig != null) {
            return sInitConfig.getDefaultConfigPath();
        } else {
            Logger.verbose("ads", "sInitConfig is null, may be this is a but because you not init the adslibrary");
            return "";
        }
    }

    /**
     * Fires onAdReady only when a reporter exists, the ad is non-null and its placement is not
     * excluded; true means the event was delivered.
     */
    public static boolean reportAd(AbsAd absAd) {
        if (sAdEventReporter != null && absAd != null && !isExcludedPlacement(absAd)) {
            sAdEventReporter.onAdReady(absAd);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requires a non-null targetName, but passes absAd through even when null.
     */
    public static boolean trackAd(AbsAd absAd, String targetName) {
        if (sTracker != null && targetName != null) {
            sTracker.onAdAction(absAd, targetName);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlike trackAd, forwards a null targetName as well.
     */
    public static boolean trackAdClick(AbsAd absAd, String targetName) {
        if (sTracker != null) {
            sTracker.onAdRecord(absAd, targetName);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Linear scan with equals; both the whitelist set by applyInitConfig and placementKey are
     * dereferenced, so both must be non-null.
     */
    public static boolean isWhitelistedPlacement(String placementKey) {
        for (String whitelistedPlacement : sWhitelistPlacements) {
            if (placementKey.equals(whitelistedPlacement)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false without a tracker, and the count is then not reported.
     */
    private static boolean trackPlacementShow(String placementKey, int total) {
        if (sTracker != null) {
            sTracker.onCountEvent(placementKey, total);
            return true;
        } else {
            return false;
        }
    }

    /** 展示插屏广告*/
    public static boolean showInterAds(String placementKey,
        AdListener adListener) {
        // Loads config on demand when AdsConfig has not been initialised yet.
        ensureConfigInited();
        AdPlacementInfo targetAdPosition = AdsConfig.getInstance().getAdPositionInfo(placementKey);
        // Gates run in order: unknown placement, disabled placement, then subscription; unlike the
        // splash path there is no first-launch check here.
        if (targetAdPosition == null) {
            Logger.error("ads", "show ads, placementKey info is null:" + placementKey);
            return false;
        } else if (!targetAdPosition.placementEnable) {
            Logger.error("ads", "show ads, placementKey disabled");
            return false;
        } else if (isSubscribed()) {
            Logger.error("ads", "the user has subscription, not show ads");
            return false;
        } else {
            // Units are tried in configured order and the first whose show() returns true wins;
            // the listener stays set on every unit tried before it.
            for (AbsAd absAd : targetAdPosition.optionAdUnit) {
                if (!(absAd instanceof AbsInterAd)) {
                    Logger.debug("ad is not a inter ad:" + absAd.toString());
                    continue;
                }
                // A placement-level check, identical on every pass, so a placement that is not an
                // interstitial skips all its units.
                if (!targetAdPosition.isInterPositionInfo()) {
                    Logger.debug("ad info is not a inter ad:" + absAd.toString());
                    continue;
                }
                AbsInterAd interAd = (AbsInterAd) absAd;
                interAd.setAdListener(adListener);
                boolean result = interAd.show();
                if (result) {
                    Logger.debug("ads", "==========================inter ad showing " + interAd.adUnitPlatform);
                    // Uses the ad platform name as the counted key, with the shared show counter
                    // as total.
                    trackPlacementRequest(interAd.adUnitPlatform);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 展示Splash Ads
     */
    public static boolean showSplashAds(Context context, ViewGroup container, AdListener adListener) {
        // Gates run in order: first launch, subscription, then the splash placement's presence and
        // enabled flag.
        ensureConfigInited();
        if (isAdsDisabledForFirstTime()) {
            Logger.error("ads", "showSplashAds, ads disabled for first time");
            return false;
        } else if (isSubscribed()) {
            Logger.error("ads", "the user has subscription, not show ads");
            return false;
        } else {
            AdPlacementInfo targetAdPosition = AdsConfig.getInstance().getAdPositionInfo(splashPlacementKey);
            if (targetAdPosition == null) {
                Logger.error("ads", "show ads, placementKey info is null:" + splashPlacementKey);
                return false;
            } else if (!targetAdPosition.placementEnable) {
                Logger.error("ads", "show ads, placementKey disabled");
                return false;
            } else {
                // Wraps the caller's listener so that per-unit failures are swallowed; the caller
                // gets a single onAdFailed only after every unit was tried.
                AdListener adListenerInner = new AdListener() {
                    @Override
                    public void onAdLoaded(AbsAd absAd) {
                        if (adListener != null) {
                            adListener.onAdLoaded(absAd);
                        }
                    }

                    @Override
                    public void onAdClosed(AbsAd absAd) {
                        if (adListener != null) {
                            adListener.onAdClosed(absAd);
                        }
                    }

                    @Override
                    public void onAdFailed(AbsAd absAd) {
                        //不在这里向回调返回广告请求失败，而是所有广告都失败才向回调返回广告请求失败
                    }

                    @Override
                    public void onAdClicked(AbsAd absAd) {
                        if (adListener != null) {
                            adListener.onAdClicked(absAd);
                        }
                    }

                    @Override
                    public void onAdShown(AbsAd absAd) {
                        if (adListener != null) {
                            adListener.onAdShown(absAd);
                        }
                    }

                    @Override
                    public boolean shouldInterceptClose(AbsAd absAd) {
                        if (adListener != null) {
                            return adListener.shouldInterceptClose(absAd);
                        } else {
                            // With no caller listener, close is always intercepted.
                            return true;
                        }
                    }
                };

                // Each unit either shows if ready or starts loading for a later call; for example
                // units [inter not ready, banner ready] request the inter, show the banner and
                // return true.
                for (AbsAd absAd : targetAdPosition.optionAdUnit) {
                    if (absAd instanceof AbsInterAd) {
                        AbsInterAd interAd = (AbsInterAd) absAd;
                        interAd.setAdListener(adListenerInner);
                        boolean interAdShown = interAd.show();
                        if (interAdShown) {
                            Logger.debug("ads", "==========================inter ad showing " + interAd.adUnitPlatform);
                            trackPlacementRequest(interAd.adUnitPlatform);
                            return true;
                        } else {
                            // Starts loading the interstitial so a later show can succeed; the
                            // loop then moves on to the next unit.
                            interAd.request(context);
                        }
                    } else if (absAd instanceof AbsBannerAd) {
                        AbsBannerAd bannerAd = (AbsBannerAd) absAd;
                        bannerAd.setAdListener(adListenerInner);
                        boolean bannerAdShown = bannerAd.isReady();
                        if (bannerAdShown) {
                            bannerAd.showAds(context, container);
                            return true;
                        } else {
                            // A null container loads the banner without attaching it, the same way
                            // requestBackgroundAds preloads.
                            bannerAd.showAds(context, null);
                        }
                    }
                }
                //如果所有广告都加载失败了，返回onFailed信息
                if (adListener != null) {
                    // Reached only when no unit was ready; the failure carries a null ad.
                    adListener.onAdFailed(null);
                }
                return false;
            }
        }
    }

    /**
     * 后台预加载广告
     */
    public static boolean requestBackgroundAds(Context context, String placementKey) {
        // For a user outside the no-ad group any non-null key passes isTestPlacement; inside it
        // only keys in the test placements do.
        ensureConfigInited();
        if (isTestPlacement(placementKey)) {
            if (isAdsDisabledForFirstTime()) {
                Logger.error("ads", "requestAdBackground, ads disabled for first time");
            } else if (isSubscribed()) {
                Logger.error("ads", "the user has subscription, not show ads");
            } else {
                // Scans the full list instead of getAdPositionInfo, so every enabled entry with an
                // equal key is preloaded.
                for (AdPlacementInfo targetAdPosition : AdsConfig.getInstance().adsInfo) {
                    if (targetAdPosition.placementEnable && targetAdPosition.placementKey.equals(placementKey)) {
                        for (AbsAd absAd : targetAdPosition.optionAdUnit) {
                            if (absAd instanceof AbsInterAd) {
                                AbsInterAd interAd = (AbsInterAd) absAd;
                                interAd.request(context);
                            } else if (absAd instanceof AbsBannerAd) {
                                AbsBannerAd bannerAd = (AbsBannerAd) absAd;
                                bannerAd.showAds(context, null);
                            }
                        }
                    }
                }
                // Returns true once the gates pass, even when no enabled placement matched the
                // key.
                return true;
            }
        }
        return false;
    }

    /**
     * 销毁Banner广告
     */
    public static void destroyBannerAds(String placementKey) {
        // A null key returns silently.
        if (placementKey == null) {
            return;
        }
        // The same first-launch and subscription gates apply, so in those states no banner is
        // destroyed.
        if (isAdsDisabledForFirstTime()) {
            Logger.error("ads", "clearAdView, ads disabled for first time");
        } else if (isSubscribed()) {
            Logger.error("ads", "the user has subscription, not show ads");
        } else {
            AdPlacementInfo targetAdPosition = AdsConfig.getInstance().getAdPositionInfo(placementKey);
            if (targetAdPosition == null) {
                Logger.error("ads", "show banner ads, placementKey info is null:" + placementKey);
            } else {
                // Only banner units are destroyed; interstitial units of the same placement are
                // left as they are.
                for (AbsAd absAd : targetAdPosition.optionAdUnit) {
                    if (absAd instanceof AbsBannerAd) {
                        AbsBannerAd bannerAd = (AbsBannerAd) absAd;
                        bannerAd.destroy();
                    }
                }
            }
        }
    }

    /**
     * A null or empty list excludes nothing; null entries are skipped, and a null ad placementKey
     * never matches.
     */
    private static boolean isExcludedPlacement(AbsAd absAd) {
        if (sExcludedPlacements == null || sExcludedPlacements.length == 0) {
            return false;
        }
        for (String excluded : sExcludedPlacements) {
            if (excluded != null && excluded.equals(absAd.placementKey)) {
                Logger.verbose("ads", "not auto send show event to this position");
                return true;
            }
        }
        return false;
    }

    public static void trackPlacementRequest(String adPlatform) {
        // Incremented before reporting, so the first show in a process reports a total of 1.
        sInterShowCount++;
        trackPlacementShow(adPlatform, sInterShowCount);
    }

    /**
     * Forwards to the reporter's onAdDismissed and returns true only when the event was delivered.
     */
    public static boolean reportAdClick(AbsAd absAd) {
        if (sAdEventReporter != null && absAd != null) {
            sAdEventReporter.onAdDismissed(absAd);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Arguments are passed through unchanged; returns false when no tracker is set.
     */
    public static boolean trackEvent(String targetName, String item, String categroy) {
        if (sTracker != null) {
            sTracker.onTrackEvent(targetName, item, categroy);
            return true;
        } else {
            return false;
        }
    }

    /**
     * ConfigLoader.loadConfig sends its parse failures here; without a reporter they are only
     * logged there.
     */
    public static boolean reportError(Throwable throwable) {
        if (sErrorReporter != null) {
            sErrorReporter.onError(throwable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Before init this counts as test mode, which makes shouldUseLocalConfig false and the test
     * device ids null.
     */
    public static boolean isTestMode(){
        boolean testMode;
        if(sInitConfig == null){
            Logger.info("sInitConfig is null");
            testMode = true;
        }else {
            testMode = sInitConfig.isTestMode();
        }

        return testMode;
    }

    public static String getServerUrl(){
        String serverUrl;
        if(sInitConfig == null){
            Logger.info("sInitConfig is null");
            // Built-in fallback used only before init.
            serverUrl = "https://config-api.example/";
        }else {
            serverUrl = sInitConfig.getServerUrl();
        }

        return serverUrl;
    }

    public static String getTestServerUrl(){
        String serverUrl;
        if(sInitConfig == null){
            Logger.info("sInitConfig is null");
            // Built-in fallback used only before init.
            serverUrl = "https://config-api-test.example/";
        }else {
            serverUrl = sInitConfig.getTestServerUrl();
        }

        return serverUrl;
    }

    public static String[] getPlacementKeys() {
        return sPlacementKeys;
    }

    /**
     * Comes from the currently loaded AdsConfig, so it can change after a newer server config is
     * applied.
     */
    public static long getSplashAdWaitTime() {
        //读取配置中的开屏广告等待时间
        return AdsConfig.getInstance().splashAdWaitTime;
    }

    public static String getAdmobTestDeviceId() {
        // Returns the id only outside test mode; in test mode, including before init, it is null.
        return isTestMode() ? null : sAdmobTestDeviceId;
    }

    public static String getFbTestDeviceId() {
        // Same rule as the AdMob id: null in test mode and before init.
        return isTestMode() ? null : sFbTestDeviceId;
    }

    private static void ensureConfigInited() {
        // Loads lazily so show and request calls work even when the initial load left AdsConfig
        // uninitialised.
        if (!AdsConfig.isInited()) {
            ConfigLoader.getInstance().loadConfig();
        }
    }

    public static Context getContext() {
        return getApplication();
    }

    public static Application getApplication() {
        if (sApplication != null) {
            return sApplication;
        }
        // Thrown when applyInitConfigAndApp has not stored an Application yet.
        throw new RuntimeException("");
    }

    public static boolean isSubscribed() {
        // A snapshot taken in applyInitConfig; a later change in InitConfig.isSubscribed is not
        // seen until that runs again.
        return sSubscribed;
    }

    /**
     * no-ad test group: decided once by currentTimeMillis % 100 < AdsConfig.getInstance().testNoAdPercentage
     * and stored; a percentage of -1 clears the stored decision
     */
    public static void initNoAdTest() {

        // Example: with percentage 30 and a clock ending in 1234567 the first call computes 67 <
        // 30, false, and stores it; later calls reuse it. A percentage of -1 clears the stored
        // value, and the next call then stores false, since a remainder is never below -1.
        if (SharedPrefs.contains("adTestNoAd")) {
            if (AdsConfig.getInstance().testNoAdPercentage == -1) {
                SharedPrefs.remove("adTestNoAd");
                testNoAd = false;
            } else {
                testNoAd = SharedPrefs.getBoolean("adTestNoAd", false);
            }
        } else {
            testNoAd = System.currentTimeMillis() % 100 < AdsConfig.getInstance().testNoAdPercentage;
            SharedPrefs.putBoolean("adTestNoAd", testNoAd);
        }
        if (testNoAd) {
            Logger.verbose("ads", "i am test no ad");
        }
    }

    /**
     * Stays false until initNoAdTest runs, so before that every key passes isTestPlacement.
     */
    private static boolean testNoAd = false;

    private static boolean isAdsDisabledForFirstTime() {
        // Suppression needs both this launch to be the first and the config flag
        // donotShowAdFirstTime.
        return isFirstTimeForUser && AdsConfig.getInstance().donotShowAdFirstTime;
    }

    private static boolean isTestNoAd() {
        return testNoAd;
    }

    private static boolean isTestPlacement(String placementKey) {
        // Null key never passes; a user outside the no-ad group passes for any key; a grouped user
        // passes only for listed keys, e.g. "home" with test placements {"home"} passes, "result"
        // does not.
        if (placementKey == null) {
            return false;
        }
        if (!isTestNoAd()) {
            return true;
        }
        if (sTestPlacements == null || sTestPlacements.length == 0) {
            return false;
        }
        for (String testPlacement : sTestPlacements) {
            if (placementKey.equals(testPlacement)) {
                return true;
            }
        }
        return false;
    }


    private static void loadServerConfig() {
        Logger.verbose("begin to load config");
        // Skipped entirely when called again inside the configured interval.
        if(!shouldLoadServerConfig()){
            return;
        }
        // The stored version is sent as a string, so the server can answer with an empty config
        // when nothing is newer.
        int localAdsVersion = SharedPrefs.getInt(adsConfigVersionKey, 0);
        NetworkManager.getConfigService().getAdConfig(String.valueOf(localAdsVersion))
            .compose(RxSchedulers.getTransformer())
            .subscribe(new CommonResponseSubscriber<CommonResponse>() {
                @Override
                public void onSuccess(CommonResponse response) {
                    Logger.verbose("ads", "load config server success :-)");
                    JMainConfig mainConfig = null;
                    LinkedTreeMap data = null;
                    if (response != null) {
                        Logger.debug(response);
                        // The response data is re-serialised to JSON and parsed into JMainConfig,
                        // while the raw map is kept for saving below.
                        data = (LinkedTreeMap) response.getData();
                        Logger.debug(data);
                        String origin = GsonUtil.toJson(data);
                        Logger.debug(origin);
                        mainConfig = GsonUtil.fromJson(origin, JMainConfig.class);
                        Logger.debug(mainConfig);
                    }
                    Logger.verbose(mainConfig);
                    //配置为空时认为服务器没有广告配置，忽略
                    if (mainConfig != null && mainConfig.getConfig() != null && mainConfig.getConfig().getAdConfig() != null) {
                        //服务器版本不比本地新时，不更新本地配置
                        int configVersion = mainConfig.getConfigVersion();
                        // Only a strictly newer version is applied: local 3 with server 3 is
                        // ignored, server 4 is applied and 4 stored.
                        if (configVersion <= localAdsVersion) {
                            Logger.verbose("this config version is too old, and not update local config");
                            return;
                        }
                        // The new version is stored before the config is applied or written, so a
                        // later failure does not cause this version to be fetched again.
                        SharedPrefs.putInt(adsConfigVersionKey, configVersion);
                        JAdConfig adConfig = mainConfig.getConfig().getAdConfig();
                        Logger.verbose("ads", adConfig);
                        // AdsConfig is rebuilt from adConfig here, whichever plan isPlanB selects
                        // for the appConfig below.
                        getInstance().applyAdConfig(adConfig);
                        //保存配置
                        Logger.verbose(data);
                        LinkedTreeMap config = (LinkedTreeMap) data.get("config");
                        // Writes the whole config map on a background thread; the next launch's
                        // loadConfig reads it as the local config.
                        ConfigLoader.saveConfig(config);
                        String appConfigJson = null;
                        // The plan is chosen by isPlanB alone, which may assign and store a plan
                        // on its first call.
                        if (getInstance().isPlanB() && config.get("adConfigB") != null) {
                            appConfigJson = GsonUtil.toJson(((LinkedTreeMap) config.get("adConfigB")).get("appConfig"));
                        } else {
                            appConfigJson = GsonUtil.toJson(((LinkedTreeMap) config.get("adConfig")).get("appConfig"));
                        }
                        ConfigLoader.getInstance().setAppConfigJson(appConfigJson);
                    } else {
                        Logger.verbose("load config from server, but config is empty, maybe you your local config version is same the server config version. local config version:" + localAdsVersion);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // The failure is only logged; the config already loaded stays in use.
                    Logger.warn("ads", "load config from server failed :-(");
                    t.printStackTrace();
                }
            });
    }

    private static boolean shouldLoadServerConfig() {
        // -1 disables throttling, so every call fetches.
        if (sLoadServerConfigInterval == -1) {
            //不控制加载服务器配置的时间
            Logger.verbose("ads", "load server ad every time, you can not load ad config every time by getLoadServerConfigInterval() in InitConfig");
            return true;
        } else {
            long lastTime = SharedPrefs.getLong("lastLoadServerAdTime", 0L);
            long now = System.currentTimeMillis();
            // Example: interval 3600000 ms with the last load 1000 s ago leaves 2600 s, which is
            // logged and the load skipped. The timestamp is stored before the request, so a failed
            // request still throttles the next attempt.
            if (now - lastTime > sLoadServerConfigInterval) {
                SharedPrefs.putLong("lastLoadServerAdTime", now);
                Logger.verbose("ads", "load server ad config :-)");
                return true;
            } else {
                Logger.warn("ads", "Load server ad config too frequently, not load this time. Will load ad config in " + ((sLoadServerConfigInterval - (now - lastTime)) / 1000) + "s");
                return false;
            }
        }
    }

    //1表示用方案A，2表示用方案B
    public boolean isPlanB() {
        // The plan is fixed on first call by clock parity and stored: an even millisecond stores 1
        // and returns false, an odd one stores 2 and returns true; later calls read the stored
        // value.
        if (SharedPrefs.contains("whichPlanShouldBeUse")) {
            return SharedPrefs.getInt("whichPlanShouldBeUse", -1) == 2;
        } else {
            //方案选择逻辑
            if (System.currentTimeMillis() % 2 == 0) {
                SharedPrefs.putInt("whichPlanShouldBeUse", 1);
                return false;
            } else {
                SharedPrefs.putInt("whichPlanShouldBeUse", 2);
                return true;
            }
        }
    }

}
