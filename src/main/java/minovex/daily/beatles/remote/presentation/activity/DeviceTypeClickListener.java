/*
 * Routes a view click to DeviceTypesListActivity.openUpnpScan with the clicked view; each
 * instance, built only through create, holds the one activity it forwards to.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.view.View;

final class DeviceTypeClickListener implements View.OnClickListener {
    private final DeviceTypesListActivity activity;

    private DeviceTypeClickListener(DeviceTypesListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DeviceTypesListActivity activity) {
        return new DeviceTypeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.openUpnpScan(view);
    }
}
