/*
 * Drives the splash screen down its two paths. On a first run it shows the guide banner with a
 * skip control, and leaving by skip or by the last page's button marks the guide completed and
 * starts main with the first-launch flag. Once the guide is completed, main starts straight away
 * with the banner gone, unless a remote is saved, in which case main only comes after the splash
 * ad wait time. Each test reads the intent the splash started, and assertMainOpensDeviceTypes then
 * builds main from that intent to see what main itself starts.
 */
package minovex.daily.beatles.remote.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import com.minovex.library.ads.AdsManager;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import minovex.daily.beatles.remote.AppPreferences;
import minovex.daily.beatles.remote.FreshAppTestRunner;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;
import stubs.servers.adconfig.AdConfigServer;
import tv.remote.control.universal.R;

@RunWith(FreshAppTestRunner.class)
public class SplashActivityTest {

    /** Main as the guide opens it: first launch, so it opens the device types at once. */
    private static void assertMainOpensDeviceTypes(Intent main) {
        // The target is checked before the intent is used to build main, so a wrong target fails
        // here rather than somewhere inside the activity build.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("first-launch", false));
        // setup() takes main through create, start and resume, so whatever main starts in those
        // callbacks is already queued on its shadow when getNextStartedActivity reads it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent types = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceTypesListActivity.class.getName(), types.getComponent().getClassName());
        assertTrue(types.getBooleanExtra("start-from-splash", false));
    }

    @Test
    public void firstRunGuideSkipOpensMainThenTheDeviceTypes() {
        // No guide flag has been set in this test, so the splash takes the guide path and shows
        // the banner.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.banner).getVisibility());
        View skip = splash.findViewById(R.id.skip);
        assertEquals(View.VISIBLE, skip.getVisibility());

        skip.performClick();
        assertTrue(splash.isFinishing());
        assertTrue(AppPreferences.getInstance().isGuideCompleted());
        assertMainOpensDeviceTypes(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void lastGuidePageHidesSkipAndItsButtonOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The pager is the banner's first child. setCurrentItem with false jumps to index 2
        // without scrolling, and idling the looper lets the page-change handling run before skip's
        // visibility is read.
        ViewPager pages = (ViewPager) ((ViewGroup) splash.findViewById(R.id.banner)).getChildAt(0);
        pages.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.skip).getVisibility());

        // The pager can hold neighbouring pages as children, so the button is taken from the child
        // whose third-page item is visible. If no child matches, button stays null and the click
        // below throws.
        View button = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (page.findViewById(R.id.item_splash3).getVisibility() == View.VISIBLE) {
                button = page.findViewById(R.id.splash_btn_tohome);
            }
        }
        button.performClick();
        assertTrue(AppPreferences.getInstance().isGuideCompleted());
        assertMainOpensDeviceTypes(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterRunsOpenMainAtOnceOrAfterTheSplashAdWhenRemotesAreSaved() throws Exception {
        // Setting the flag before the splash is built sends it down the later-run path, where no
        // guide is shown.
        AppPreferences.getInstance().setGuideCompleted();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(main.getBooleanExtra("first-launch", true));
        assertEquals(View.GONE, splash.findViewById(R.id.banner).getVisibility());

        // The ad config server is shut down in finally, so it stops even when an assertion fails
        // partway.
        MockWebServer adConfig = AdConfigServer.start();
        try {
            // With one saved remote, setup starts nothing; main only appears after the looper's
            // clock has moved on by AdsManager.getSplashAdWaitTime().
            ScreenTests.saveRemote(RemoteControllerEntity.DESC_TYPE_IR, 627, 2, "201", "TV");
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertNull(shadowOf(splash).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdsManager.getSplashAdWaitTime()));
            main = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertTrue(splash.isFinishing());

            // Left with Back before the wait ends: neither main nor the ad comes up.
            ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
            // pause, stop and destroy run before the clock moves on. The idle that follows runs
            // whatever was still posted, and the check is that none of it starts an activity.
            left.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdsManager.getSplashAdWaitTime()));
            assertNull(shadowOf(left.get()).getNextStartedActivity());
        } finally {
            adConfig.shutdown();
        }
    }
}
