/*
 * Offers one reusable dialog-button listener, created when the class loads, that sends each press
 * with its dialog and button value to the static MainActivity.dismissDialog5.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.content.DialogInterface;

final class MainDismissDialogListener implements DialogInterface.OnClickListener {
    private static final MainDismissDialogListener instance = new MainDismissDialogListener();

    private MainDismissDialogListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.dismissDialog5(dialogInterface, i);
    }
}
