/*
 * Serves as the positive button of the rename dialog. It holds the fragment, the name field and
 * the finish flag. On click it passes them to onSaveNameClick, which reads the field's current
 * text, saves it through the presenter, and finishes the activity when the flag is set.
 */
package minovex.daily.beatles.remote.presentation.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

final class SaveNameListener implements DialogInterface.OnClickListener {
        private final RemoteControlFragment fragment;
        private final EditText nameField;
        private final boolean finishOnSave;

        private SaveNameListener(RemoteControlFragment fragment, EditText nameField, boolean finishOnSave) {
            this.fragment = fragment;
            this.nameField = nameField;
            this.finishOnSave = finishOnSave;
        }

        public static DialogInterface.OnClickListener create(RemoteControlFragment fragment, EditText nameField, boolean finishOnSave) {
            return new SaveNameListener(fragment, nameField, finishOnSave);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            fragment.onSaveNameClick( nameField, finishOnSave, dialog, which);
        }
    }
