/*
 * Serves as the negative button of the fragment's rename dialog. It forwards the press to
 * onDialogCancel together with the finish flag chosen when the dialog was built. As a result,
 * cancelling closes the host activity only when that flag is true.
 */
package minovex.daily.beatles.remote.presentation.fragment;

import android.content.DialogInterface;

final class CloseActivityListener implements DialogInterface.OnClickListener {

        private final RemoteControlFragment fragment;
        private final boolean finishActivity;

        private CloseActivityListener(RemoteControlFragment fragment, boolean finishActivity) {
            this.fragment = fragment;
            this.finishActivity = finishActivity;
        }

        public static DialogInterface.OnClickListener create(RemoteControlFragment fragment, boolean finishActivity) {
            return new CloseActivityListener(fragment, finishActivity);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            fragment.onDialogCancel(finishActivity, dialog, which);
        }
    }
