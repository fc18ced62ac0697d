/*
 * List item that carries the retry listener NoWifiAdapter attaches to its button.
 */
package minovex.daily.beatles.remote.brandtag;

import android.view.View;

public class NoWifiItem {
    public View.OnClickListener clickListener;

    public NoWifiItem(View.OnClickListener onRetryListener) {
        clickListener = onRetryListener;
    }
}
