/*
 * Application subclass that, in onCreate, stores itself as a static instance and starts the app's
 * services in a fixed order: base library, data engine, analytics, crash reporting, the bundled
 * font, the IR database copy and key-name mapper, the Kookong SDK, the ad manager and the device
 * scanner. createAdConfig() supplies the ad manager's settings as an anonymous InitConfig.
 * getInstance() returns null until onCreate has run.
 */
package minovex.daily.beatles.remote;

import android.app.Application;
import android.content.Context;

import com.hzy.tvmao.KookongSDK;
import com.minovex.library.ads.AdsManager;
import com.minovex.library.ads.InitConfig;
import com.minovex.library.ads.bean.AbsAd;
import com.minovex.library.ads.config.JAdUnitConfig;
import com.minovex.library.base.BaseLibrary;
import com.minovex.library.base.DeviceUtil;
import com.tencent.bugly.crashreport.CrashReport;

import minovex.daily.beatles.EncodedStrings;
import minovex.daily.beatles.remote.ads.InterstitialConfig;
import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.repository.codeset.IRKeyIdNameMapper;
import minovex.daily.beatles.remote.helper.Analytics;
import minovex.daily.beatles.remote.helper.IrDatabaseCopier;
import minovex.daily.beatles.urc.remotelibrary.DeviceScanner;

import tv.remote.control.universal.R;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public DataEngine dataEngine;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }


    /**
     * isTestMode is always true here, so both test device ids are null. The
     * server and test server URLs are the same value.
     */
    public InitConfig createAdConfig() {
        return new InitConfig() {
            @Override
            public AbsAd buildAd(JAdUnitConfig config) {
                return createAd(config);
            }

            @Override
            public boolean isTestMode() {
                return true;
            }

            @Override
            public String[] getWhitelistPlacements() {
                return InterstitialConfig.interstitialTypes;
            }

            @Override
            public String[] getPlacementKeys() {
                return InterstitialConfig.interstitialKeys;
            }

            @Override
            public String getSplashPlacementKey() {
                return "splash_interstitial";
            }

            @Override
            public String getServerUrl() {
                // A system property named adconfig.server.url overrides the address; without it,
                // the EncodedStrings value is returned.
                return System.getProperty("adconfig.server.url", EncodedStrings.longEncodedValue);
            }

            @Override
            public String getTestServerUrl() {
                return System.getProperty("adconfig.server.url", EncodedStrings.longEncodedValue);
            }

            @Override
            public String getAdmobTestDeviceId() {
                return isTestMode() ? null : "65ADD7EF439670AAF6B4E05C689F4CFA";
            }

            @Override
            public String getFbTestDeviceId() {
                return isTestMode() ? null : "1bdb4f3beede115ac968834aabf7553b";
            }

            @Override
            public boolean isPreferLocalConfig() {
                return false;
            }
        };
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance() returns this app rather than null from here on.
        instance = this;
        BaseLibrary.init(this);
        dataEngine = DataEngine.getInstance();
        dataEngine.startUp(this);
        Analytics.AnalyticsConfig config = new Analytics.AnalyticsConfig();
        config.setGaUiId("UA-00000000-1");
        config.setGaId("UA-00000000-2");
        config.setFacebookId(getString(R.string.facebook_app_id));
        config.enableFirebase();
        config.setAppsFlyerKey(DeviceUtil.getDeviceId(this));
        config.start(this);
        CrashReport.initCrashReport(getApplicationContext(), EncodedStrings.shortEncodedValue, false);
        // Registers the font under the key urc-font, which FontManager.getTypeface and
        // applyTypeface use to find it. If the asset fails to load, the error is only printed and
        // the key stays absent.
        FontManager.getInstance().loadTypeface("urc-font", getAssets(), "fonts/BebasNeue Regular.ttf");
        IrDatabaseCopier.copyDatabaseAsync(this);
        IRKeyIdNameMapper.init(this);
        // The init result is only logged at warn level; startup continues whatever it returns.
        com.common.log.Logger.warn("KookongSDK", "KookongSDK init:" + KookongSDK.init(this, getString(R.string.kk_sdk_id)));
        // The ad manager takes the config built by createAdConfig(), whose placement lists come
        // from InterstitialConfig.
        AdsManager.getInstance().applyInitConfigAndApp(this, createAdConfig());
        DeviceScanner.getInstance().start(this);
    }
}
