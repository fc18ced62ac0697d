/*
 * Sends every click on the view it is attached to into RemoteControllerActivity.openDeviceTypes,
 * passing the view along; each instance, made only through create, keeps one activity reference.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.view.View;

final class RemoteControllerClickListener implements View.OnClickListener {
    private final RemoteControllerActivity activity;

    private RemoteControllerClickListener(RemoteControllerActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RemoteControllerActivity activity) {
        return new RemoteControllerClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.openDeviceTypes(view);
    }
}
