/*
 * Links a dialog button to the scan activity's pairing step that uses a typed code. The factory
 * captures the activity, the target device and the text field. Each click passes all three, plus
 * the dialog and the button index, to pairWithTypedAuth. The field object itself is handed over,
 * not a copy of its text taken when the listener was created.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import minovex.daily.beatles.urc.remotelibrary.transport.network.RemoteDevice;

final class AuthConfirmListener implements DialogInterface.OnClickListener {
        private final UpnpScanActivity activity;
        private final RemoteDevice device;
        private final EditText textField;

        private AuthConfirmListener(UpnpScanActivity activity, RemoteDevice device, EditText textField) {
            this.activity = activity;
            this.device = device;
            this.textField = textField;
        }

        public static DialogInterface.OnClickListener create(UpnpScanActivity activity, RemoteDevice device, EditText textField) {
            return new AuthConfirmListener(activity, device, textField);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.pairWithTypedAuth(device, textField, dialog, which);
        }
    }
