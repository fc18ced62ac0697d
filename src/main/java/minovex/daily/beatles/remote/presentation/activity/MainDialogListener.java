/*
 * Keeps one shared, stateless dialog-button listener whose every press goes to the static
 * MainActivity.dismissDialog3, with the dialog and the button value passed unchanged.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.content.DialogInterface;

final class MainDialogListener implements DialogInterface.OnClickListener {
    private static final MainDialogListener instance = new MainDialogListener();

    private MainDialogListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.dismissDialog3(dialogInterface, i);
    }
}
