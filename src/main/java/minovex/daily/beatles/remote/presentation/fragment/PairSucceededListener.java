/*
 * Handles clicks on the done icon of the pairing snackbar. It passes the stored position to
 * onPairSucceeded, which logs a success, opens the rename dialog without finishing the activity,
 * and hides the snackbar.
 */
package minovex.daily.beatles.remote.presentation.fragment;

import android.view.View;

final class PairSucceededListener implements View.OnClickListener {
        private final RemoteControlFragment fragment;
        private final int position;

        private PairSucceededListener(RemoteControlFragment fragment, int position) {
            this.fragment = fragment;
            this.position = position;
        }

        public static View.OnClickListener create(RemoteControlFragment fragment, int position) {
            return new PairSucceededListener(fragment, position);
        }

        @Override
        public void onClick(View v) {
            fragment.onPairSucceeded(position, v);
        }
    }
