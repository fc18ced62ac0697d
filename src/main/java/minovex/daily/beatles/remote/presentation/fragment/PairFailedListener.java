/*
 * Handles clicks on the close icon of the fragment's pairing snackbar. It keeps the position given
 * at creation and hands it to onPairFailed, which logs a failure, moves to the next remote and
 * hides the snackbar.
 */
package minovex.daily.beatles.remote.presentation.fragment;

import android.view.View;

final class PairFailedListener implements View.OnClickListener {
        private final RemoteControlFragment fragment;
        private final int position;

        private PairFailedListener(RemoteControlFragment fragment, int position) {
            this.fragment = fragment;
            this.position = position;
        }

        public static View.OnClickListener create(RemoteControlFragment fragment, int position) {
            return new PairFailedListener(fragment, position);
        }

        @Override
        public void onClick(View v) {
            fragment.onPairFailed(position, v);
        }
    }
