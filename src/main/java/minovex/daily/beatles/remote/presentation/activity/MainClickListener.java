/*
 * Built only through create, which binds a new listener to the given MainActivity; the activity
 * stays reachable for as long as any view holds this listener.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.view.View;

/**
 * Forwards a click to MainActivity.onAboutClick, keeping only the activity reference.
 */
final class MainClickListener implements View.OnClickListener {
    private final MainActivity activity;

    private MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new MainClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onAboutClick(view);
    }
}
