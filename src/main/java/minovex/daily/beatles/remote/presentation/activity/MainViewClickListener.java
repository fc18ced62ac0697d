/*
 * Forwards each view click to MainActivity.openDeviceTypes with the clicked view; create is the
 * only way to build one and binds it to a single activity.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.view.View;

final class MainViewClickListener implements View.OnClickListener {
    private final MainActivity activity;

    private MainViewClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new MainViewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.openDeviceTypes(view);
    }
}
