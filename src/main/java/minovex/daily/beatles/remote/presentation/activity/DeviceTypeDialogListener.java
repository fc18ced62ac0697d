/*
 * Handles a dialog button press by passing the dialog and the button value on to
 * DeviceTypesListActivity.openUpnpScanOnConfirm; create binds each listener to one activity, which
 * it keeps for its whole lifetime.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.content.DialogInterface;

final class DeviceTypeDialogListener implements DialogInterface.OnClickListener {
    private final DeviceTypesListActivity activity;

    private DeviceTypeDialogListener(DeviceTypesListActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(DeviceTypesListActivity activity) {
        return new DeviceTypeDialogListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.openUpnpScanOnConfirm(dialogInterface, i);
    }
}
