/*
 * Binds a MainActivity, an index and a rename EditText; a dialog button press calls renameRemote
 * with them plus the dialog and button value. The EditText itself is kept, so renameRemote gets
 * the field as it stands at the press, not at creation.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.content.DialogInterface;
import android.widget.EditText;

final class MainEditDialogListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final int index;
    private final EditText editText;

    private MainEditDialogListener(MainActivity activity, int index, EditText editText) {
        this.activity = activity;
        this.index = index;
        this.editText = editText;
    }

    public static DialogInterface.OnClickListener create(MainActivity activity, int index, EditText editText) {
        return new MainEditDialogListener(activity, index, editText);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.renameRemote(index, editText, dialogInterface, i);
    }
}
