/*
 * Forwards any dialog button press to the activity's static dismiss method, along with the dialog
 * and the button index. It holds no state, so getInstance hands out one shared instance.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
        private static final DismissListener instance = new DismissListener();

        private DismissListener() {
        }

        public static DialogInterface.OnClickListener getInstance() {
            return instance;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            UpnpScanActivity.dismiss(dialog, which);
        }
    }
