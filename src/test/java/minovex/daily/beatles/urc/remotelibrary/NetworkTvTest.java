/*
 * Drives network TV discovery and control against the fake TVs that NetworkTvs starts and closes.
 * One test scans with DeviceScanner and expects a refusal while wifi is off, nothing before the
 * fakes run, then all five as their client classes, each taking POWER through NetworkRemote, and
 * none after the wifi network changes. The other test builds remotes from saved fields through
 * RemoteFactory. Each fake queues what it receives, and assertReceived takes one entry per call,
 * so the checks read a fake's messages in order.
 */
package minovex.daily.beatles.urc.remotelibrary;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import minovex.daily.beatles.remote.FreshAppTestRunner;
import minovex.daily.beatles.urc.remotelibrary.exception.WifiNotEnableException;
import minovex.daily.beatles.urc.remotelibrary.transport.network.AquosClient;
import minovex.daily.beatles.urc.remotelibrary.transport.network.DirecTvClient;
import minovex.daily.beatles.urc.remotelibrary.transport.network.MiTvClient;
import minovex.daily.beatles.urc.remotelibrary.transport.network.RemoteDevice;
import minovex.daily.beatles.urc.remotelibrary.transport.network.RokuClient;
import minovex.daily.beatles.urc.remotelibrary.transport.network.SamsungClient;
import stubs.servers.tv.FakeTv;
import stubs.servers.tv.NetworkTvs;

@RunWith(FreshAppTestRunner.class)
@Config(application = Application.class)
public class NetworkTvTest {
    /**
     * Key value that both tests send; every fake is expected to see a power command for it.
     */
    private static final int POWER = 1;

    @Test
    public void scanFindsTheTvsThatAnswerAndEachTakesKeys() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DeviceScanner scanner = DeviceScanner.getInstance();
        wifi.setWifiEnabled(false);
        scanner.start(app);
        // With wifi off the scan is expected to throw before any listener is used, so null is
        // passed.
        assertThrows(WifiNotEnableException.class, () -> scanner.scan(wifi, null));
        wifi.setWifiEnabled(true);
        // No fake runs yet, so the finished scan must report an empty map.
        assertTrue(scan(scanner, wifi).isEmpty());

        try (NetworkTvs tvs = NetworkTvs.start()) {
            Map<String, RemoteDevice> found = scan(scanner, wifi);
            assertEquals(5, found.size());
            assertTrue(found.get(tvs.roku.udn) instanceof RokuClient);
            assertTrue(found.get(tvs.samsung.udn) instanceof SamsungClient);
            assertTrue(found.get(tvs.mitv.udn) instanceof MiTvClient);
            assertTrue(found.get(tvs.aquos.udn) instanceof AquosClient);
            assertTrue(found.get(tvs.directv.udn) instanceof DirecTvClient);
            assertEquals(tvs.aquos.address, found.get(tvs.aquos.udn).getIp());

            for (RemoteDevice device : found.values()) {
                new NetworkRemote<>(device).sendKey(POWER);
            }
            assertPowerReached(tvs);
            // assertPowerReached checks only four fakes, so the DirecTV key is checked here.
            assertReceived(tvs.directv, "GET /remote/processKey?key=power");

            // Another wifi network has its own devices.
            shadowOf(wifi).setConnectionInfo(new WifiInfo.Builder().setSsid("other".getBytes()).build());
            app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
            // Idling the main looper runs the receivers of the broadcast before the device is
            // looked up.
            shadowOf(Looper.getMainLooper()).idle();
            // After the SSID changes, the Roku found on the old network is no longer returned.
            assertNull(scanner.getDevice(tvs.roku.udn));
        }
    }

    @Test
    public void savedTvIsPairedRebuiltAndTakesKeys() throws Exception {
        try (NetworkTvs tvs = NetworkTvs.start()) {
            // A saved DirecTV shares its service type with Aquos and is rebuilt as Aquos.
            for (FakeTv tv : Arrays.asList(tvs.roku, tvs.samsung, tvs.mitv, tvs.aquos)) {
                NetworkRemote remote = RemoteFactory.createNetworkRemote("\"home\"", tv.address, tv.searchTarget, tv.udn, "");
                // The value -1 marks that no callback ran. The assert that follows does not wait,
                // so reportStatus must call back before it returns, here with 0.
                int[] status = {-1};
                remote.getDevice().reportStatus(choice -> status[0] = choice);
                assertEquals(0, status[0]);
                remote.sendKey(POWER);
            }
            assertPowerReached(tvs);

            // A saved service type that no client knows gives a remote that ignores keys.
            RemoteFactory.createNetworkRemote("\"home\"", tvs.roku.address, "urn:unknown", tvs.roku.udn, "").sendKey(POWER);
        }
    }

    /**
     * Takes the next message of four fakes and leaves the DirecTV fake to the callers.
     */
    private static void assertPowerReached(NetworkTvs tvs) throws InterruptedException {
        assertReceived(tvs.roku, "POST /keypress/power");
        assertReceived(tvs.samsung, "\"DataOfCmd\": \"KEY_POWER\"");
        assertReceived(tvs.mitv, "GET /controller?action=keyevent&keycode=power");
        assertReceived(tvs.aquos, "power");
    }

    private static void assertReceived(FakeTv tv, String expected) throws InterruptedException {
        // Waits up to 5 seconds and removes the entry, so a later call on the same fake sees its
        // next message.
        String received = tv.received.poll(5, SECONDS);
        assertNotNull(tv.address + " got no key", received);
        assertTrue(received, received.contains(expected));
    }

    /**
     * Turns the callback scan into a blocking call. onUpdateFinish copies the devices and releases
     * the latch, while onUpdateError does nothing, so a failed scan shows up as the 30-second
     * timeout below.
     */
    private static Map<String, RemoteDevice> scan(DeviceScanner scanner, WifiManager wifi) throws InterruptedException {
        Map<String, RemoteDevice> result = new HashMap<>();
        CountDownLatch finished = new CountDownLatch(1);
        scanner.scan(wifi, new DeviceScanner.ScanListener() {
            @Override
            public void onUpdateStart() {
            }

            @Override
            public void onUpdateFinish(Map<String, RemoteDevice> devices) {
                result.putAll(devices);
                finished.countDown();
            }

            @Override
            public void onUpdateError(Throwable e) {
            }
        });
        // A successful await also makes the map filled by the listener visible on this thread.
        assertTrue("scan did not finish", finished.await(30, SECONDS));
        return result;
    }
}
