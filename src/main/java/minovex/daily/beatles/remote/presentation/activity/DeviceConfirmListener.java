/*
 * Forwards a dialog button press to the scan activity's pairWithoutAuth for the device captured at
 * creation. Each listener is tied to one device, so every confirmation dialog needs its own
 * instance. The constructor is private, so create is the only way to get one.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.content.DialogInterface;

import minovex.daily.beatles.urc.remotelibrary.transport.network.RemoteDevice;

final class DeviceConfirmListener implements DialogInterface.OnClickListener {
        private final UpnpScanActivity activity;
        private final RemoteDevice device;

        private DeviceConfirmListener(UpnpScanActivity activity, RemoteDevice device) {
            this.activity = activity;
            this.device = device;
        }

        public static DialogInterface.OnClickListener create(UpnpScanActivity activity, RemoteDevice device) {
            return new DeviceConfirmListener(activity, device);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.pairWithoutAuth(device, dialog, which);
        }
    }
