package minovex.daily.beatles.urc.remotelibrary;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import minovex.daily.beatles.urc.remotelibrary.util.ssdp.SsdpClient;
import minovex.daily.beatles.urc.remotelibrary.util.ssdp.SsdpResponse;
import minovex.daily.beatles.urc.remotelibrary.util.ssdp.SsdpUtils;
import minovex.daily.beatles.urc.remotelibrary.exception.WifiNotEnableException;
import minovex.daily.beatles.urc.remotelibrary.transport.network.AquosClient;
import minovex.daily.beatles.urc.remotelibrary.transport.network.DirecTvClient;
import minovex.daily.beatles.urc.remotelibrary.transport.network.MiTvClient;
import minovex.daily.beatles.urc.remotelibrary.transport.network.RemoteDevice;
import minovex.daily.beatles.urc.remotelibrary.transport.network.RokuClient;
import minovex.daily.beatles.urc.remotelibrary.transport.network.SamsungClient;

/**
 * get device list by searching in wifi network
 */
public class DeviceScanner {
    /**
     * Tag for the multicast lock taken while scanning.
     */
    private final String discoverTag = "URC-discover";
    private final String logTag = this.getClass().getName();
    private WifiManager.MulticastLock multicastLock;
    private SsdpClient searcher;
    private boolean started;
    private Map<String, RemoteDevice> devices;
    private BroadcastReceiver wifiReceiver;
    private String ssid = "";
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built scanner.
     */
    private static volatile DeviceScanner instance;

    private DeviceScanner() {
        // Receives every network state change broadcast registered in start.
        this.wifiReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // Re-registers the SSDP listener so announcements keep being received after the
                // network changes.
                if (wifiManager.isWifiEnabled()) {
                    onWifiChanged();
                }
                String newSsid = wifiManager.getConnectionInfo().getSSID();
                // Devices belong to one network, so joining a different SSID empties the list.
                if (!newSsid.equals(ssid)) {
                    ssid = newSsid;
                    clearDevices();
                }
            }
        };
    }

    /**
     * Creates a device of our supported models (if possible)
     *
     * @param ssid   network the device is on
     * @param ip     device's ip address
     * @param urn    device's urn
     * @param descUrl device's description url
     * @return the proper type of {@link RemoteDevice}, if one is supported and identified. null if none is found
     */
    public static RemoteDevice createDevice(String ssid, String ip, String urn, String descUrl) {
        // Client types are tried in this order and the first one reporting available wins. The
        // order decides which type claims a device that more than one could handle.
        RemoteDevice device = new SamsungClient(ssid, ip, urn, descUrl);
        if (device.isAvailable())
            return device;

        device = new MiTvClient(ssid, ip, urn, descUrl);
        if (device.isAvailable()) {
            return device;
        }
        device = new AquosClient(ssid, ip, urn, descUrl);
        if (device.isAvailable()) {
            return device;
        }
        device = new RokuClient(ssid, ip, urn, descUrl);
        if (device.isAvailable()) {
            return device;
        }
        device = new DirecTvClient(ssid, ip, urn, descUrl);
        if (device.isAvailable()) {
            return device;
        }
        else {
            return null;
        }
    }

    /**
     * Creates a device of our supported models (if possible) given a service code/name
     *
     * @param ssid    network the device is on
     * @param ip      device ip address
     * @param urn     device urn
     * @param descUrl device description url, not passed to the created device
     * @param code    model Code/Name name
     * @return the proper type of {@link RemoteDevice}, if one is supported and identified. null if none is found
     */
    public static RemoteDevice createDeviceWithKey(String ssid, String ip, String urn, String descUrl, String code) {
        // Same order as createDevice, but matching only on the service and never passing the
        // description url.
        RemoteDevice device = new SamsungClient(ssid, ip, urn, null);
        if (device.isServiceMatch()) {
            device.setCustomName(code);
            return device;
        }
        device = new MiTvClient(ssid, ip, urn, null);
        if (device.isServiceMatch()) {
            device.setCustomName(code);
            return device;
        }

        device = new AquosClient(ssid, ip, urn, null);
        if (device.isServiceMatch()) {
            device.setCustomName(code);
            return device;
        }
        device = new RokuClient(ssid, ip, urn, null);
        if (device.isServiceMatch()) {
            device.setCustomName(code);
            return device;
        }
        device = new DirecTvClient(ssid, ip, urn, null);
        if (device.isServiceMatch()) {
            device.setCustomName(code);
            return device;
        }
        else {
            return null;
        }
    }

    /**
     * Creates and adds the correct device to {@link #devices}, if possible
     *
     * @param ip   device's ip address
     * @param urn  device's urn
     * @param descUrl device's description url
     */
    private void addDevice(String ip, String urn, String descUrl) {
        Log.d("UPNP", "host:" + ip + "st:" + urn + "location:" + descUrl);
        RemoteDevice newDevice = createDevice(ssid, ip, urn, descUrl);
        if (newDevice != null) {
            // Keyed by friendly name, so a second device with the same name replaces the first.
            devices.put(newDevice.getUdn(), newDevice);
        }
    }

    private void handleResponse(SsdpResponse response) {
        if (response.isValid()) {
            addDevice(response.getAddress().getHostAddress(), response.getSearchTarget(), response.getLocation());
        }
    }

    public static DeviceScanner getInstance() {
        if(instance == null){
            synchronized (DeviceScanner.class){
                if (instance == null)
                    instance = new DeviceScanner();
            }
        }
        return instance;
    }

    /**
     * Called on start and when the wifi or network is changed.
     * Registers the SSDP listener
     */
    private void onWifiChanged() {
        SsdpUtils.register(new SsdpUtils.SsdpListener() {
            @Override
            public void onPacketReceived(SsdpResponse response) {
                handleResponse(response);
            }
        });
    }

    /**
     * @return ssid of the current network
     */
    public String getSsid() {
        return ssid;
    }

    /**
     * Aquires device based on friendly name, if one exists
     *
     * @param friendlyName device's friendly name
     * @return remote device instance, if present.
     */
    public RemoteDevice getDevice(String friendlyName) {
        return this.devices.get(friendlyName);
    }

    /**
     * Starts the Discovery service. Must be called prior to use
     *
     * @param application application context
     */
    public void start(Application application) {
        // Runs only once. Later calls do nothing.
        if (!started) {
            onWifiChanged();
            this.searcher = new SsdpClient();
            this.devices = new ConcurrentHashMap<>();
            started = true;
            // A failed first scan, such as with wifi off, is only logged, so the wifi receiver is
            // still registered.
            try{
                WifiManager wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
                scan(wifiManager, null);
            }catch (Exception e){
                e.printStackTrace();
            }
            application.registerReceiver(this.wifiReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        }
    }

    /**
     * Performs an active scan of the newtwork
     * @param wifiManager wifi manager of the current network
     * @param listener notified about the scan, may be null
     */
    public void scan(WifiManager wifiManager, ScanListener listener){
        // Before start nothing happens and the listener is never called, so a caller waiting on
        // it gets no result.
        if (!started) {
            Log.d(logTag, "not initialized");
        } else {
            if(wifiManager == null || !wifiManager.isWifiEnabled()){
                throw new WifiNotEnableException();
            }
            // Android drops multicast packets unless a multicast lock is held. The lock is created
            // once and reused; each scan acquires it and ScanTask releases it.
            if(multicastLock == null)
                this.multicastLock = wifiManager.createMulticastLock(discoverTag);
            // SSID is refreshed here so devices added during this scan are created with the
            // current network.
            this.ssid = wifiManager.getConnectionInfo().getSSID();
            this.multicastLock.acquire();
            Log.w(logTag, "wifi Scan");
            if(listener != null){
                // Called on the caller's thread before the search thread starts.
                listener.onUpdateStart();
            }
            (new Thread(new ScanTask(listener))).start();
        }
    }

    /**
     * clears devices list
     */
    public void clearDevices() {
        if (!started) {
            Log.d(logTag, "not initialized");
        } else {
            this.devices.clear();
        }
    }

    /**
     * Runs one blocking SSDP search off the caller's thread and adds each valid response to the
     * device map.
     */
    private class ScanTask implements Runnable{
        private ScanListener listener;
        public ScanTask(ScanListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            try {
                for (SsdpResponse response : searcher.searchAll()) {
                    handleResponse(response);
                }
            } catch (IOException e) {
                e.printStackTrace();
                if(listener != null){
                    listener.onUpdateError(e);
                }
            } finally {
                Log.w(logTag, "wifi Scan finish");
                // Released in finally so a failed search does not leave the lock held.
                if (multicastLock != null)
                    multicastLock.release();
            }
            // Also runs after onUpdateError, so a listener gets an error and then a finish with
            // whatever was found. The map passed is the live shared map.
            if(listener != null){
                listener.onUpdateFinish(devices);
            }
        }
    }

    public interface ScanListener{
        void onUpdateStart();

        void onUpdateFinish(Map<String, RemoteDevice> devices);

        void onUpdateError(Throwable e);
    }
}
