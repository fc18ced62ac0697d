/*
 * Shares one stateless dialog-button listener that forwards every press to the static
 * DeviceTypesListActivity.dismiss; since it holds no activity, getInstance can return the same
 * object to every caller.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.content.DialogInterface;

final class DeviceTypeDismissListener implements DialogInterface.OnClickListener {
    private static final DeviceTypeDismissListener instance = new DeviceTypeDismissListener();

    private DeviceTypeDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DeviceTypesListActivity.dismiss(dialogInterface, i);
    }
}
