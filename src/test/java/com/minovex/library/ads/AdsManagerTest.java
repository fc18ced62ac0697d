/*
 * Runs AdsManager under Robolectric with App's own ad config, as a launch does, and checks the
 * outcome through AdsConfig, SharedPrefs and the app's files. AdConfigServer runs a MockWebServer
 * that answers the config request in two tests. The main looper is idled by hand, so posted work
 * runs only where a test chooses, and timed work runs on the looper's clock. Static state outlives
 * a test, so tearDown stops InterstitialTimer and shuts down any server.
 */
package com.minovex.library.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.minovex.library.ads.bean.AbsAd;
import com.minovex.library.ads.bean.facebook.FbNativeInter;
import com.minovex.library.ads.bean.admob.AdmobInter;
import com.minovex.library.ads.callback.AdListener;
import com.minovex.library.ads.config.AdPlacementInfo;
import com.minovex.library.ads.config.AdsConfig;
import com.minovex.library.base.ApplicationHolder;
import com.minovex.library.base.SharedPrefs;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import minovex.daily.beatles.remote.App;
import minovex.daily.beatles.remote.FreshAppTestRunner;
import minovex.daily.beatles.remote.ads.InterstitialTimer;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.servers.adconfig.AdConfigServer;

@RunWith(FreshAppTestRunner.class)
public class AdsManagerTest {

    private App app;
    private MockWebServer server;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // The timer is reached through getInstance, so stopping it here keeps a timer started in
        // one test from running on in the next.
        InterstitialTimer.getInstance().stop();
        // The field is null in tests that start no server, and in the test that shuts its server
        // down itself.
        if (server != null) {
            server.shutdown();
        }
    }

    /**
     * Writes a static field by reflection, private ones included; passing null clears it.
     */
    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** ConfigLoader caches what it read, as for one run of the app. */
    private static void resetConfigLoader() throws Exception {
        // Without this, the second start in a test would still see what the first start read.
        setStatic(ConfigLoader.class, "instance", null);
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 10 seconds and runs pending main-looper work every 20 ms, so results
        // that background threads post to the main looper get handled.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Checks once more after the loop, so a timeout fails with a message instead of passing
        // silently.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** App's own start of the library, again now that the test has set the stage. */
    private void start() {
        AdsManager.getInstance().applyInitConfigAndApp(app, app.createAdConfig());
    }

    @Test
    public void startLoadsBundledConfigInPriorityOrder() {
        // No server is running, so every value comes from the bundled config.
        start();

        assertSame(app, ApplicationHolder.getApplication());
        assertEquals(3500, AdsManager.getSplashAdWaitTime());
        AdPlacementInfo splash = AdsConfig.getInstance().getAdPositionInfo("splash_interstitial");
        // Index order is the waterfall order, so admob must have the higher priority in the
        // bundled config.
        assertEquals("admob", splash.optionAdUnit.get(0).adUnitPlatform);
        assertEquals("fb", splash.optionAdUnit.get(1).adUnitPlatform);
        assertNotNull(AdsConfig.getInstance().getAdPositionInfo("random_interstitial"));
    }

    @Test
    public void newerServerConfigIsAppliedSavedAndReadOnNextStart() throws Exception {
        server = AdConfigServer.start();
        start();

        // The served config sets the splash wait to 2000 ms, so reaching that value shows the
        // reply was applied.
        idleUntil(() -> AdsManager.getSplashAdWaitTime() == 2000);
        assertEquals(AdConfigServer.CONFIG_VERSION, SharedPrefs.getInt("adsConfigVersion", 0));
        // Nothing has been saved before this first start, and the request reports version 0.
        assertEquals("0", server.takeRequest().getRequestUrl().queryParameter("configVersion"));
        File saved = app.getFileStreamPath("config.json");
        // The file can appear later than the applied values, so it gets its own wait.
        idleUntil(() -> saved.exists() && saved.length() > 0);
        assertTrue(new String(Files.readAllBytes(saved.toPath())).contains("fb-splash-interstitial-2"));

        server.shutdown();
        server = null;
        // With the server gone and the loader cleared, this start can only take 2000 ms and fb
        // first from config.json.
        resetConfigLoader();
        start();
        assertEquals(2000, AdsManager.getSplashAdWaitTime());
        assertEquals("fb", AdsConfig.getInstance().getAdPositionInfo("splash_interstitial").optionAdUnit.get(0).adUnitPlatform);
    }

    @Test
    public void serverConfigNotNewerIsNeitherAppliedNorSaved() throws Exception {
        // Saving the server's own version first makes its reply not newer than the saved config.
        SharedPrefs.putInt("adsConfigVersion", AdConfigServer.CONFIG_VERSION);
        server = AdConfigServer.start();
        start();

        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
        // Waits until the reply has posted work to the main looper, then runs that work, so the
        // reply is fully handled before the checks.
        idleUntil(() -> !ShadowLooper.shadowMainLooper().isIdle());
        ShadowLooper.idleMainLooper();
        assertEquals(3500, AdsManager.getSplashAdWaitTime());
        assertFalse(app.getFileStreamPath("config.json").exists());
    }

    @Test
    public void splashShowsFirstReadyUnitAndRequestsTheOthers() {
        start();
        // One-element arrays let the anonymous listener record results, since the locals it
        // captures must be effectively final.
        AbsAd[] shown = new AbsAd[1];
        boolean[] failed = new boolean[1];
        AdListener listener = new AdListener() {
            @Override
            public void onAdShown(AbsAd absAd) {
                shown[0] = absAd;
            }

            @Override
            public void onAdFailed(AbsAd absAd) {
                failed[0] = true;
            }
        };
        FrameLayout container = new FrameLayout(app);

        // Nothing loaded yet: every unit is requested and the caller hears one failure.
        assertFalse(AdsManager.showSplashAds(app, container, listener));
        assertTrue(failed[0]);
        // Runs the posted load results, so the second call finds units ready.
        ShadowLooper.idleMainLooper();

        assertTrue(AdsManager.showSplashAds(app, container, listener));
        ShadowLooper.idleMainLooper();
        // The unit shown is the admob one, first by priority.
        assertTrue(shown[0] instanceof AdmobInter);
        assertEquals("splash_interstitial", shown[0].placementKey);
    }

    @Test
    public void timerShowsRandomInterstitialAfterEightMinutes() {
        start();
        InterstitialTimer.getInstance().start();

        // Idling by looper time runs everything due within seven minutes without waiting in real
        // time, and no show may be stamped yet.
        ShadowLooper.idleMainLooper(7, TimeUnit.MINUTES);
        assertEquals(0L, SharedPrefs.getLong("last_interstitial_ad_showing", 0L));
        // The eighth minute passes the timer's delay, and a show stamps
        // last_interstitial_ad_showing.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertTrue(SharedPrefs.getLong("last_interstitial_ad_showing", 0L) > 0);
    }

    @Test
    public void savedConfigBannerAndNativeInterReportLoadAndCloseOnce() throws Exception {
        // A banner at priority 2 and a native_inter at priority 1 are written to config.json
        // before start, so the saved config is used instead of the bundled one.
        String units = "[{\"adUnitPriority\":2,\"adUnitPlatform\":\"admob\",\"adUnitType\":\"banner\",\"adUnitId\":\"admob-banner\"},"
                + "{\"adUnitPriority\":1,\"adUnitPlatform\":\"fb\",\"adUnitType\":\"native_inter\",\"adUnitId\":\"fb-native-inter\"}]";
        Files.write(app.getFileStreamPath("config.json").toPath(), ("{\"adConfig\":{\"globalAdsConfig\":{},\"placementAdsConfig\":"
                + "[{\"placementKey\":\"splash_interstitial\",\"placementEnable\":\"true\",\"optionAdUnits\":" + units + "}],"
                + "\"appConfig\":{}}}").getBytes());
        start();
        // Counting per ad in maps exposes a callback that fires twice, which a flag would miss.
        Map<AbsAd, Integer> loaded = new HashMap<>();
        Map<AbsAd, Integer> closed = new HashMap<>();
        AdListener listener = new AdListener() {
            @Override
            public void onAdLoaded(AbsAd absAd) {
                loaded.merge(absAd, 1, Integer::sum);
            }

            @Override
            public void onAdClosed(AbsAd absAd) {
                closed.merge(absAd, 1, Integer::sum);
            }
        };

        // Nothing is loaded yet, so this returns false, but the call still starts loading both
        // units.
        assertFalse(AdsManager.showSplashAds(app, new FrameLayout(app), listener));
        ShadowLooper.idleMainLooper();
        // By priority, get(0) is the banner and get(1) is the native inter.
        List<AbsAd> ads = AdsConfig.getInstance().getAdPositionInfo("splash_interstitial").optionAdUnit;
        assertEquals(Integer.valueOf(1), loaded.get(ads.get(0)));
        assertEquals(Integer.valueOf(1), loaded.get(ads.get(1)));

        // Closed by its button before the countdown ends: the countdown does not close it again.
        ((FbNativeInter) ads.get(1)).getAdView().findViewById(R.id.btn_no).performClick();
        // Four seconds of looper time is taken as long enough for the countdown to run out, so a
        // second close would be counted here.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(Integer.valueOf(1), closed.get(ads.get(1)));
    }
}
