/*
 * Remembers a MainActivity and an index fixed at creation; on any dialog button press it calls
 * deleteRemote with that index, the dialog and the button value, which this class never inspects.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.content.DialogInterface;

final class MainIndexDialogListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final int index;

    private MainIndexDialogListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public static DialogInterface.OnClickListener create(MainActivity activity, int index) {
        return new MainIndexDialogListener(activity, index);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.deleteRemote(index, dialogInterface, i);
    }
}
