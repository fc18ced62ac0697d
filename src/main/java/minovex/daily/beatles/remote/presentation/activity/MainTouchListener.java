/*
 * Supplies one shared touch listener that returns whatever the static MainActivity.ignoreTouch
 * returns, which tells Android whether the touch event was consumed.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.view.MotionEvent;
import android.view.View;

final class MainTouchListener implements View.OnTouchListener {
    private static final MainTouchListener instance = new MainTouchListener();

    private MainTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return instance;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return MainActivity.ignoreTouch(view, motionEvent);
    }
}
