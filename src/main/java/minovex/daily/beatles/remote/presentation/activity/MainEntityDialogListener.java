/*
 * Ties a dialog to one RemoteControllerEntity: create stores the activity and entity, and any
 * button press calls onItemMenuClick with that entity, the dialog and the button value, so one
 * activity method can serve menus for many entities.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.content.DialogInterface;

import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;

final class MainEntityDialogListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final RemoteControllerEntity entity;

    private MainEntityDialogListener(MainActivity activity, RemoteControllerEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    public static DialogInterface.OnClickListener create(MainActivity activity, RemoteControllerEntity entity) {
        return new MainEntityDialogListener(activity, entity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onItemMenuClick(entity, dialogInterface, i);
    }
}
