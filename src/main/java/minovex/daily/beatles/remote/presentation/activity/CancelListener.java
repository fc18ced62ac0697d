/*
 * Forwards any dialog button press to the activity's static cancel method, along with the dialog
 * and the button index. Because it holds no state, the one shared instance from getInstance can
 * serve every dialog.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {
        private static final CancelListener instance = new CancelListener();

        private CancelListener() {
        }

        public static DialogInterface.OnClickListener getInstance() {
            return instance;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            UpnpScanActivity.cancel(dialog, which);
        }
    }
