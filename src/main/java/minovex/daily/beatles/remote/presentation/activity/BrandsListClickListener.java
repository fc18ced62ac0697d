/*
 * Turns a view click into a call to BrandsListActivity.onRetry with the clicked view; create is
 * the only way to build one, since the constructor is private.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.view.View;

final class BrandsListClickListener implements View.OnClickListener {
    private final BrandsListActivity activity;

    private BrandsListClickListener(BrandsListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BrandsListActivity activity) {
        return new BrandsListClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onRetry(view);
    }
}
