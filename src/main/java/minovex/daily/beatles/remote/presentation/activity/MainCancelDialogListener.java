/*
 * Provides a single shared dialog-button listener that forwards presses to the static
 * MainActivity.dismissDialog2; it keeps no state, so the one instance created at class load serves
 * every dialog.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.content.DialogInterface;

final class MainCancelDialogListener implements DialogInterface.OnClickListener {
    private static final MainCancelDialogListener instance = new MainCancelDialogListener();

    private MainCancelDialogListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.dismissDialog2(dialogInterface, i);
    }
}
