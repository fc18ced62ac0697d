/*
 * Drives MainActivity's list of saved remotes under FreshAppTestRunner. Remotes are stored with
 * ScreenTests.saveRemote, either before the activity opens or, in the first test, while it runs,
 * followed by a pause and resume. Rows group the remotes under IR and LAN headers. The tests also
 * cover the about dialog, the add button opening DeviceTypesListActivity, and renaming and
 * deleting a remote through its long-press menu. A delete happens only on the positive button.
 */
package minovex.daily.beatles.remote.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import minovex.daily.beatles.remote.FreshAppTestRunner;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;
import tv.remote.control.universal.R;

@RunWith(FreshAppTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private RecyclerView list;

    private void openMain() {
        // setup() brings the activity to resumed. The controller is kept so a test can pause and
        // resume it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        list = controller.get().findViewById(R.id.mainContent);
    }

    private void showsRows(String... rows) throws InterruptedException {
        ScreenTests.showsRows(list, rows);
    }

    private static AlertDialog latestDialog() {
        // The most recent dialog, cast to the support AlertDialog the screen shows.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Long press on the remote, then the menu entry (0 rename, 1 delete). */
    private void chooseFromMenu(String remote, int entry) {
        // The long press opens a list dialog whose entries are picked by position.
        ScreenTests.row(list, remote).performLongClick();
        // No view is passed, and the entry serves as both position and id.
        latestDialog().getListView().performItemClick(null, entry, entry);
    }

    @Test
    public void savedRemotesInIrAndLanSectionsEmptyMessageAboutAndAdd() throws Exception {
        openMain();
        // With nothing saved, the only row is the empty-content warning.
        showsRows(controller.get().getString(R.string.warning_empty_content));

        // The LAN remote is saved first yet shows after the IR section, so rows follow the
        // section, not the save order.
        ScreenTests.saveRemote(RemoteControllerEntity.DESC_TYPE_LAN, 1, 2, "", "Roku");
        ScreenTests.saveRemote(RemoteControllerEntity.DESC_TYPE_IR, 627, 2, "201", "Living room TV");
        // The pause and resume make the running activity show the remotes saved after it opened.
        controller.pause().resume();
        showsRows("IR remote", "Living room TV", "LAN remote", "Roku");

        controller.get().findViewById(R.id.aboutme).performClick();
        TextView message = latestDialog().findViewById(android.R.id.message);
        // The about text is the aboutme_message resource formatted with "1.0.2" and "3".
        assertEquals(controller.get().getString(R.string.aboutme_message, "1.0.2", "3"), message.getText().toString());

        controller.get().findViewById(R.id.fab).performClick();
        assertEquals(DeviceTypesListActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void longPressRenamesASavedRemote() throws Exception {
        ScreenTests.saveRemote(RemoteControllerEntity.DESC_TYPE_IR, 627, 2, "201", "Living room TV");
        openMain();
        showsRows("IR remote", "Living room TV");

        chooseFromMenu("Living room TV", 0);
        AlertDialog rename = latestDialog();
        EditText name = rename.findViewById(R.id.edit);
        // The rename field starts with the current name.
        assertEquals("Living room TV", name.getText().toString());
        name.setText("Bedroom TV");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button the row shows the new name.
        showsRows("IR remote", "Bedroom TV");
    }

    @Test
    public void longPressDeletesASavedRemoteAfterConfirmation() throws Exception {
        ScreenTests.saveRemote(RemoteControllerEntity.DESC_TYPE_IR, 627, 2, "201", "Living room TV");
        ScreenTests.saveRemote(RemoteControllerEntity.DESC_TYPE_IR, 1727, 1, "101", "Box");
        openMain();
        showsRows("IR remote", "Living room TV", "Box");

        chooseFromMenu("Box", 1);
        // The negative button cancels, so both remotes stay.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        showsRows("IR remote", "Living room TV", "Box");

        chooseFromMenu("Box", 1);
        // Only the positive button deletes.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        showsRows("IR remote", "Living room TV");
    }
}
