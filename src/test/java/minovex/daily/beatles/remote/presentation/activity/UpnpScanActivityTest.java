/*
 * Takes the network scan screen's list through its states. With Wi-Fi off it shows a no-Wi-Fi row
 * with retry; with Wi-Fi on and no TVs answering it shows the network name with rescan; once
 * NetworkTvs runs, a rescan lists the five names in TVS. The second test pairs a found TV and
 * checks the description written to LanDescDao and the intent for the remote screen. After a
 * remote is saved under that description, it checks that picking the TV again reopens that remote
 * and adds no second description. openScan replaces the activity and list fields that every helper
 * reads.
 */
package minovex.daily.beatles.remote.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import minovex.daily.beatles.remote.FreshAppTestRunner;
import minovex.daily.beatles.remote.data.db.LanDescDao;
import minovex.daily.beatles.remote.data.entity.LANDescEntity;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;
import stubs.servers.tv.NetworkTvs;
import tv.remote.control.universal.R;

@RunWith(FreshAppTestRunner.class)
public class UpnpScanActivityTest {
    /**
     * The names the list must show once the NetworkTvs servers are running.
     */
    private static final List<String> TVS = Arrays.asList("Roku stand-in", "Samsung TV stand-in", "MiTV stand-in",
            "Aquos stand-in", "DirecTV stand-in");

    private UpnpScanActivity activity;
    private RecyclerView list;

    private void openScan() {
        activity = Robolectric.buildActivity(UpnpScanActivity.class).setup().get();
        list = activity.findViewById(R.id.main_content);
    }

    private void showsTheTvs() throws InterruptedException {
        // The rows are compared as sets, so the order in which scan answers arrive does not
        // matter.
        ScreenTests.idleUntil("the TVs", () -> new HashSet<>(ScreenTests.rowTexts(list)).equals(new HashSet<>(TVS)));
    }

    @Test
    public void noWifiRowThenNoDeviceRowThenTheTvsFoundByRescan() throws Exception {
        // Wi-Fi is switched off on the application's WifiManager before the screen opens, so the
        // first scan takes the no-Wi-Fi branch.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        openScan();
        String retry = activity.getString(R.string.retry);
        ScreenTests.showsRows(list, activity.getString(R.string.no_wifi), retry);

        wifi.setWifiEnabled(true);
        // row() finds the list child showing the retry text, and the click goes to the retry view
        // inside that child.
        ScreenTests.row(list, retry).findViewById(R.id.retry).performClick();
        String rescan = activity.getString(R.string.rescan);
        // With Wi-Fi back on and no servers running yet, the row shows the connection's SSID
        // filled into the wifi_text_seg_0 format.
        ScreenTests.showsRows(list, activity.getString(R.string.wifi_text_seg_0, wifi.getConnectionInfo().getSSID()), rescan);

        // try-with-resources closes the TV servers when the block ends, on failure too.
        try (NetworkTvs tvs = NetworkTvs.start()) {
            ScreenTests.row(list, rescan).findViewById(R.id.btn_re_scan).performClick();
            showsTheTvs();
        }
    }

    @Test
    public void pairingAFoundTvSavesItAndOpensItsRemoteASavedOneReopens() throws Exception {
        try (NetworkTvs tvs = NetworkTvs.start()) {
            openScan();
            showsTheTvs();
            ScreenTests.row(list, "Roku stand-in").performClick();
            // Pairing finishes off the main thread, so the looper runs until an activity start is
            // queued. peek leaves that start in place for the get on the next line.
            ScreenTests.idleUntil("the remote", () -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent remote = shadowOf(activity).getNextStartedActivity();
            assertEquals(RemoteControllerActivity.class.getName(), remote.getComponent().getClassName());
            // desc_id is the id of the description row the pairing wrote, and that row is read
            // back to check the first TV's address and udn.
            assertEquals(1, remote.getIntExtra("remote_type", 0));
            assertEquals(2, remote.getIntExtra("device_type", 0));
            assertEquals("Roku stand-in", remote.getStringExtra("drand_name"));
            LANDescEntity saved = new LanDescDao().get(remote.getIntExtra("desc_id", 0));
            assertEquals(tvs.roku.address, saved.getIp());
            assertEquals(tvs.roku.udn, saved.getUuid());

            // The remote page saves the paired TV under its description, as here.
            int id = ScreenTests.saveRemote(RemoteControllerEntity.DESC_TYPE_LAN, saved.getId(), 2, null, "Roku stand-in").getId();
            // Opening the scan again replaces activity and list, so the helpers read the new
            // screen and not the old one.
            openScan();
            showsTheTvs();
            ScreenTests.row(list, "Roku stand-in").performClick();
            // This time no wait is needed: with a remote saved under the description, the click
            // starts the remote screen at once, and local_urc_id carries the saved row's id.
            remote = shadowOf(activity).getNextStartedActivity();
            assertEquals(RemoteControllerActivity.class.getName(), remote.getComponent().getClassName());
            assertEquals(id, remote.getIntExtra("local_urc_id", 0));
            assertEquals(saved.getId(), remote.getIntExtra("desc_id", 0));
            // Two pairings leave one description, so the second pick reused the saved row rather
            // than adding another.
            assertEquals(1, new LanDescDao().getAll().size());
        }
    }
}
