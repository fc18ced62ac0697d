/*
 * Opens RemoteControllerActivity with the extras the other screens pass and works it with
 * simulated touches. Each test then checks what reached the registered IrEmitter, what
 * RemoteCodeServer or NetworkTvs received, and what RemoteControllerDao holds afterwards. Expected
 * IR frames come from the app's own CodeSetNetRepoV1, so a sent frame is compared with the code
 * set's command for that key. open keeps the ActivityController in a field, so tests can destroy
 * the screen or reach its fragments. Work done on io threads is awaited by waitFor, which idles
 * the main looper and searches the view tree on each round.
 */
package minovex.daily.beatles.remote.presentation.fragment;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import minovex.daily.beatles.remote.FreshAppTestRunner;
import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.db.LanDescDao;
import minovex.daily.beatles.remote.data.db.RemoteControllerDao;
import minovex.daily.beatles.remote.data.entity.LANDescEntity;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;
import minovex.daily.beatles.remote.data.repository.codeset.CodeSetNetRepoV1;
import minovex.daily.beatles.remote.presentation.activity.RemoteControllerActivity;
import minovex.daily.beatles.remote.presentation.screen.AirConditionerPresenter;
import stubs.servers.ir.IrEmitter;
import stubs.servers.remotecode.RemoteCodeServer;
import stubs.servers.tv.NetworkTvs;
import tv.remote.control.universal.R;

/**
 * The remote screen as the brand list, the saved-remote list and the LAN scan open it: key pages
 * of IR remotes, the does-it-work loop, the air conditioner and a network TV.
 */
@RunWith(FreshAppTestRunner.class)
public class RemoteControlFragmentTest {
    /**
     * Device type and brand ids handed to the screen in its extras; TV and AC are also compared
     * with the device type of saved rows.
     */
    private static final int TV = 2, AC = 5, SAMSUNG = 12, GREE = 97;

    /**
     * Started only by the tests that need it; tearDown shuts it down only when set, so the network
     * TV test, which never starts it, is unaffected.
     */
    private RemoteCodeServer server;
    private IrEmitter emitter;
    private ActivityController<RemoteControllerActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Registered before each test, so the screen finds an emitter when it builds its IR
        // remote; every transmission is queued on emitter.sent.
        emitter = IrEmitter.register();
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.shutdown();
        }
    }

    @Test
    public void newIrRemoteSendsKeysTriesTheNextCodeSetAndIsSavedUnderItsName() throws Exception {
        server = RemoteCodeServer.start();
        Activity screen = openNewRemote(TV, SAMSUNG, "Samsung");
        View volumeUp = waitFor(() -> findText(screen, "VOL+"));

        press(volumeUp);
        // The first press sends code set 104's command for key 50, read from the repository.
        assertSent(pattern("104", 50));
        press(volumeUp);
        // The key's repeat frame, as the two presses alternate.
        assertSent(null);
        // No: the next code set of the brand takes the page.
        waitFor(() -> findImage(screen, R.drawable.ic_close_white_24dp)).performClick();
        View firstPage = volumeUp;
        // waitFor polls until the VOL+ view is a different object from the first page's, so the
        // next press reaches the page built for the next code set, not the old one.
        volumeUp = waitFor(() -> findText(screen, "VOL+") != firstPage ? findText(screen, "VOL+") : null);
        press(volumeUp);
        assertSent(pattern("105", 50));
        press(volumeUp);
        // The second press's frame is drained unchecked, so the queue is empty before the save
        // flow starts.
        emitter.sent.poll(5, SECONDS);

        // Yes: a name is asked and the remote is saved with the code set that works.
        waitFor(() -> findImage(screen, R.drawable.ic_done_white_24dp)).performClick();
        saveAs("Living room");
        List<RemoteControllerEntity> saved = new RemoteControllerDao().getAll();
        assertEquals(1, saved.size());
        assertEquals("Living room", saved.get(0).getShowName());
        // The saved row keeps 105, the code set on screen when yes was pressed, not 104, the first
        // one tried.
        assertEquals("105", saved.get(0).getCodeSetId());
        assertEquals(TV, saved.get(0).getDeviceType());
        TabLayout tabs = screen.findViewById(R.id.tabs);
        // The new remote is added as the last tab, labelled with the name given in the dialog.
        assertEquals("Living room", tabs.getTabAt(tabs.getTabCount() - 1).getText().toString());
    }

    @Test
    public void eachDeviceTypesPageSendsTheCodesOfItsCaptionedKeys() throws Exception {
        server = RemoteCodeServer.start();
        // {device type, brand, its first code set, caption, key code}: set-top box, box, DVD,
        // projector, amplifier, light; the pages name a key's code and caption in two ways.
        Object[][] pages = {{1, 1727, "101", "VOL+", 50}, {3, 257, "107", "VOL+", 50}, {4, 47, "110", "VOL+", 50},
                {6, 1317, "116", "VOL+", 50}, {7, 907, "119", "MENU", 45}, {10, 1615, "128", "POWER ON", 5907}};
        // Each round opens a new screen, which overwrites controller, and destroys it at the end
        // of the round before the next one is opened.
        for (Object[] page : pages) {
            Activity screen = openNewRemote((Integer) page[0], (Integer) page[1], "brand");
            press(waitFor(() -> findText(screen, (String) page[3])));
            // pattern() looks up key page[4] in code set page[2], so the frame sent for the
            // captioned key must equal that command's pattern.
            assertSent(pattern((String) page[2], (Integer) page[4]));
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void savedIrRemoteReopensOnItsCodeSet() throws Exception {
        server = RemoteCodeServer.start();
        // saveIrRemote first fetches the brand's next code set through the repository, then writes
        // a row with descType 0 that points at code set 105.
        int id = saveIrRemote(TV, SAMSUNG, "105", "Bedroom");

        Activity screen = openSavedRemote(id);
        press(waitFor(() -> findText(screen, "CH+")));

        assertSent(pattern("105", 43));
        // A reopened saved remote shows no done control, so the does-it-work prompt is not offered
        // again.
        assertNull(findImage(screen, R.drawable.ic_done_white_24dp));
    }

    @Test
    public void airConditionerKeyPageThenTheStateEngineWhoseStateIsKept() throws Exception {
        // The panel's setters are harmless before the page has built it.
        AirConditionerPresenter page = new AirConditionerPresenter(RuntimeEnvironment.getApplication());
        // These calls reach a presenter whose view was never built; any exception they throw fails
        // the test.
        page.setCustomMode(true);
        page.setMode((byte) 0);
        page.setTemperature("24");
        page.setSwitchOn(true);

        server = RemoteCodeServer.start();
        Activity screen = openNewRemote(AC, GREE, "Gree");
        // The brand's first code set is of type 1: a key page.
        View tempUp = waitFor(() -> findText(screen, "TEMP+"));
        press(tempUp);
        // Code set 113 is a key page, so the frame must equal its command for key 3.
        assertSent(pattern("113", 3));
        press(tempUp);
        emitter.sent.poll(5, SECONDS);
        waitFor(() -> findImage(screen, R.drawable.ic_close_white_24dp)).performClick();

        // The next one is of another type: the panel and the state engine.
        TextView panel = waitFor(() -> screen.findViewById(R.id.acTv));
        // The power image is kept and pressed again later. press idles the looper, so the panel
        // text below is read after the click has been handled.
        View power = findImage(screen, R.mipmap.ic_onoff);
        press(power);
        // The state engine's frames are not compared with a code set command: assertSent(null)
        // only checks that a 38000 frame arrived, and the returned patterns are compared with one
        // another.
        int[] on = assertSent(null);
        // Power on shows 26, and each accepted TEMP+ adds one: 27 here, then 28 after the TEMP+
        // that follows the second power on.
        assertEquals("26 \u2103", panel.getText().toString());
        press(findText(screen, "TEMP+"));
        int[] warmer = assertSent(null);
        assertEquals("27 \u2103", panel.getText().toString());
        assertFalse(Arrays.equals(on, warmer));
        press(findText(screen, "MODE"));
        assertFalse(Arrays.equals(warmer, assertSent(null)));
        press(findText(screen, "SWING"));
        assertSent(null);
        press(findImage(screen, R.mipmap.ic_air_wind));
        assertSent(null);
        press(findImage(screen, R.mipmap.ic_air_cool));
        int[] cool = assertSent(null);
        press(findImage(screen, R.mipmap.ic_air_heat));
        assertFalse(Arrays.equals(cool, assertSent(null)));
        press(power);
        assertSent(null);
        // Off: the other keys are refused and send nothing.
        press(findText(screen, "TEMP+"));
        // A refused key shows up only as silence, so the test waits 300 ms and expects the queue
        // to stay empty.
        assertNull(emitter.sent.poll(300, MILLISECONDS));
        press(power);
        assertSent(null);
        press(findText(screen, "TEMP+"));
        assertSent(null);
        // 28, not 29: the TEMP+ pressed while off was refused and left the temperature at 27.
        assertEquals("28 \u2103", panel.getText().toString());

        waitFor(() -> findImage(screen, R.drawable.ic_done_white_24dp)).performClick();
        saveAs("Hall AC");
        RemoteControllerEntity saved = new RemoteControllerDao().getAll().get(0);
        // 114 follows 113 and is the panel-type code set on screen when done was pressed.
        assertEquals("114", saved.getCodeSetId());
        controller.pause().stop().destroy();

        // Reopened: its own code set and the state it was left in, the server not asked again.
        int requests = server.getRequestCount();
        Activity again = openSavedRemote(saved.getId());
        TextView panelAgain = waitFor(() -> again.findViewById(R.id.acTv));
        assertEquals("28 \u2103", panelAgain.getText().toString());
        press(findText(again, "TEMP-"));
        // The panel reopens at 28, and TEMP- brings it to 27, which shows the kept state was
        // restored and not reset to 26.
        assertEquals("27 \u2103", panelAgain.getText().toString());
        assertSent(null);
        assertEquals(requests, server.getRequestCount());
    }

    @Test
    public void networkTvPageSendsItsKeysToTheTvAndIsSavedOnce() throws Exception {
        try (NetworkTvs tvs = NetworkTvs.start()) {
            // As the LAN scan saves a paired TV and opens its page.
            LANDescEntity desc = new LANDescEntity();
            desc.setIp(tvs.roku.address);
            desc.setType(tvs.roku.searchTarget);
            desc.setUuid(tvs.roku.udn);
            desc.setSsid("\"home\"");
            desc.setAuthString("");
            new LanDescDao().add(desc);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteControllerActivity.class)
                    .putExtra("drand_name", "Roku").putExtra("device_type", TV)
                    .putExtra("remote_type", 1).putExtra("desc_id", desc.getId());
            Activity screen = open(intent);

            press(waitFor(() -> findText(screen, "OK")));
            String received = tvs.roku.received.poll(5, SECONDS);
            assertNotNull(received);
            // The TV server queues the raw request it received; a key press has to arrive as a
            // POST under /keypress/.
            assertTrue(received, received.startsWith("POST /keypress/"));

            // The pager builds the page's view again when the page comes back; the TV stays one remote.
            FragmentManager pages = controller.get().getSupportFragmentManager();
            Fragment page = pages.getFragments().get(0);
            // commitNow detaches and then reattaches the first fragment at once, which tears down
            // and rebuilds its view.
            pages.beginTransaction().detach(page).commitNow();
            pages.beginTransaction().attach(page).commitNow();
            press(waitFor(() -> findText(screen, "OK")));
            assertNotNull(tvs.roku.received.poll(5, SECONDS));
            // Still one remote row after both presses, so rebuilding the page's view did not save
            // the TV a second time.
            assertEquals(1, new RemoteControllerDao().getAll().size());
        }
    }

    // --- the screen as the program opens it

    private Activity openNewRemote(int deviceType, int brandId, String brandName) {
        // As the brand list opens it.
        return open(new Intent(RuntimeEnvironment.getApplication(), RemoteControllerActivity.class)
                .putExtra("remote_id", brandId).putExtra("drand_name", brandName)
                .putExtra("device_type", deviceType).putExtra("remote_type", 0));
    }

    /**
     * The saved row's id goes in as local_urc_id and its descType as remote_type; remote_id and
     * desc_id both carry descId.
     */
    private Activity openSavedRemote(int id) {
        // As the saved-remote list opens it.
        RemoteControllerEntity e = new RemoteControllerDao().get(id);
        return open(new Intent(RuntimeEnvironment.getApplication(), RemoteControllerActivity.class)
                .putExtra("remote_id", e.getDescId()).putExtra("drand_name", e.getShowName())
                .putExtra("device_type", e.getDeviceType()).putExtra("local_urc_id", e.getId())
                .putExtra("remote_type", e.getDescType()).putExtra("desc_id", e.getDescId()));
    }

    private Activity open(Intent intent) {
        // setup() takes the activity through create, start and resume, and idle then runs what
        // those steps posted before the caller looks for views.
        controller = Robolectric.buildActivity(RemoteControllerActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private int saveIrRemote(int deviceType, int brandId, String codeSetId, String name) {
        // The code set was fetched when the remote was made; the saved row points at it.
        ((CodeSetNetRepoV1) DataEngine.getInstance().create(CodeSetNetRepoV1.class)).next("US", deviceType, brandId, "").toBlocking().single();
        RemoteControllerEntity e = new RemoteControllerEntity();
        e.setDeviceType(deviceType);
        e.setDescId(brandId);
        e.setShowName(name);
        e.setDescType(0);
        e.setCodeSetId(codeSetId);
        new RemoteControllerDao().add(e);
        return e.getId();
    }

    private void saveAs(String name) {
        // waitFor runs until ShadowDialog reports a latest dialog; the cast and the edit lookup
        // expect the screen's naming dialog.
        AlertDialog dialog = waitFor(() -> (AlertDialog) ShadowDialog.getLatestDialog());
        ((EditText) dialog.findViewById(R.id.edit)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the positive click lets the save and the new tab be handled before the
        // caller reads the database or the tabs.
        idle();
    }

    // --- keys, the emitter and the looper

    private int[] pattern(String codeSetId, int key) {
        // Fetches the code set by id from the same repository, blocking until it arrives; the
        // command's pattern for the key is the frame the screen should hand to the emitter.
        return ((CodeSetNetRepoV1) DataEngine.getInstance().create(CodeSetNetRepoV1.class)).getIrCodeSetById(codeSetId)
                .toBlocking().single().getCommand(key).getPattern();
    }

    private int[] assertSent(int[] expected) throws InterruptedException {
        // Waits up to five seconds, since frames can be sent from another thread; null means
        // nothing was sent in that time.
        IrEmitter.Transmission sent = emitter.sent.poll(5, SECONDS);
        assertNotNull("nothing reached the emitter", sent);
        // Every frame must use 38000, whether or not its pattern is checked.
        assertEquals(38000, sent.frequency);
        if (expected != null) {
            assertArrayEquals(expected, sent.pattern);
        }
        return sent.pattern;
    }

    private static void press(View key) {
        // A down and an up with the same time and position make a tap at the view's top-left
        // corner; idle then runs what the release posted.
        long now = SystemClock.uptimeMillis();
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T waitFor(Supplier<T> found) {
        // 200 rounds, each moving both clocks on by 25 ms, give up to about five seconds of real
        // time before the test fails.
        for (int i = 0; i < 200; i++) {
            idle();
            T value = found.get();
            if (value != null) {
                return value;
            }
            // The fake clock moves on for the snackbar's animation, the real one for the io threads.
            SystemClock.sleep(25);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // waitFor declares no checked exception, so an interrupt fails the test as an
                // AssertionError instead.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("not shown in time");
    }

    private static View findText(Activity screen, String text) {
        // contentEquals compares the shown text without converting it, and isShown skips views
        // that are hidden themselves or sit under a hidden parent.
        return find(screen.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && text.contentEquals(((TextView) v).getText()));
    }

    private static View findImage(Activity screen, int res) {
        // The drawable's shadow records the resource it was created from, and that id identifies
        // the icon; images without a drawable are skipped before the lookup.
        return find(screen.getWindow().getDecorView(), v -> v instanceof ImageView && v.isShown()
                && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == res);
    }

    private static View find(View view, Predicate<View> match) {
        // The search is depth-first in child order and tests the root first, so when two views
        // match, the one reached first in that order is returned.
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
