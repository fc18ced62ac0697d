/*
 * Runs a network device scan through the shared DeviceScanner and passes the result to the view as
 * a flat list. The scanner's listener callbacks are bridged into an Rx stream, and emission is
 * delayed by 500 ms. Each found device becomes a list item. Any error, including Wi-Fi being off,
 * instead becomes a single NoWifiItem whose click starts scanDevices again.
 */
package minovex.daily.beatles.remote.presentation.presenter;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import minovex.daily.beatles.remote.base.presenter.BasePresenter;
import minovex.daily.beatles.remote.brandtag.NoWifiItem;
import minovex.daily.beatles.remote.helper.RxTransformers;
import minovex.daily.beatles.remote.presentation.activity.UpnpScanActivity;
import minovex.daily.beatles.remote.presentation.model.UpnpModel;
import minovex.daily.beatles.urc.remotelibrary.DeviceScanner;
import minovex.daily.beatles.urc.remotelibrary.transport.network.RemoteDevice;

import rx.Observable;

public class UpnpScanPresenter extends BasePresenter<UpnpScanActivity, UpnpModel> {
    private final long SCAN_TIMEOUT_MS = 5000;
    private DeviceScanner manager;

    public UpnpScanPresenter(Context context) {
        super(context);
        // This is the process-wide scanner, so scans started from any presenter share its device
        // map and multicast lock.
        this.manager = DeviceScanner.getInstance();
    }

    public void scanDevices() {
        final WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        addSubscription(
                Observable.create(subscriber -> {
                    // Checking here keeps scan from throwing WifiNotEnableException, and routes
                    // the disabled case to the error branch, which shows the retry item.
                    if (!wifiManager.isWifiEnabled()) {
                        subscriber.onError(new RuntimeException("wifi is not enable"));
                        return;
                    }
                    // DeviceScanner.start must have run before this. Otherwise scan only logs, no
                    // callback fires, and the view receives neither a device list nor the retry
                    // item.
                    manager.scan(wifiManager, new DeviceScanner.ScanListener() {
                        @Override
                        public void onUpdateFinish(Map<String, RemoteDevice> devices) {
                            subscriber.onNext(devices);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onUpdateStart() {
                            subscriber.onStart();
                        }

                        @Override
                        public void onUpdateError(Throwable error) {
                            subscriber.onError(error);
                        }
                    });
                }).delay(500, TimeUnit.MILLISECONDS).compose(RxTransformers.newThreadTransformer()).compose(RxTransformers.withListener(getView(), "", "Searching for smart devices ..."))
                        .subscribe(result -> {
                            ArrayList<Object> list = new ArrayList<>();
                            // The cast is needed because the untyped create emits Object. The map
                            // is the scanner's own device map keyed by UDN, and only its values
                            // are kept, in the map's iteration order.
                            Map<String, RemoteDevice> map = (Map<String, RemoteDevice>) result;
                            for (Map.Entry<String, RemoteDevice> e :
                                    map.entrySet()) {
                                list.add(e.getValue());
                            }

                            getView().onDevicesFound(list);
                        },
                                throwable -> {
                            ArrayList<Object> list = new ArrayList<>();
                            // Clicking this item calls scanDevices again, which starts a fresh
                            // subscription with the same flow.
                            list.add(new NoWifiItem(v -> scanDevices()));
                            getView().onDevicesFound(list);
                        }
                )
        );
    }
}
