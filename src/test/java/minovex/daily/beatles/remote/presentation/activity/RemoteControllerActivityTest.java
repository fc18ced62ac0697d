/*
 * Follows RemoteControllerActivity opened from the brand list for a new LG TV remote. One IR
 * remote is already saved, an IR emitter is registered, and RemoteCodeServer serves the codes.
 * Back pressed before the remotes load finishes the screen at once. Once loaded, there is a tab
 * for each saved remote plus a selected one for the new remote, and the add button opens
 * DeviceTypesListActivity. After the new remote's keys show, back asks for a name, saves the
 * remote as a second one, renames its tab and finishes.
 */
package minovex.daily.beatles.remote.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import minovex.daily.beatles.remote.FreshAppTestRunner;
import minovex.daily.beatles.remote.data.db.RemoteControllerDao;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;
import minovex.daily.beatles.remote.presentation.pager.FragmentTabsAdapter;
import stubs.servers.ir.IrEmitter;
import stubs.servers.remotecode.RemoteCodeServer;
import tv.remote.control.universal.R;

@RunWith(FreshAppTestRunner.class)
public class RemoteControllerActivityTest {

    @Test
    public void aTabPerSavedRemoteAndTheNewOnePlusAddsAnotherBackAsksToSaveTheNewOne() throws Exception {
        IrEmitter.register();
        RemoteCodeServer server = RemoteCodeServer.start();
        try {
            // The saved remote gives the first tab.
            ScreenTests.saveRemote(RemoteControllerEntity.DESC_TYPE_IR, 12, 2, "104", "Living room TV");
            // As the brand list opens a new remote.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteControllerActivity.class)
                    .putExtra("remote_id", 32).putExtra("drand_name", "LG")
                    .putExtra("device_type", 2).putExtra("remote_type", 0);
            // Back before the remotes have loaded leaves the screen.
            ActivityController<RemoteControllerActivity> early = Robolectric.buildActivity(RemoteControllerActivity.class, intent).create();
            // Only create() has run, so nothing has loaded and back finishes without asking to
            // save.
            early.get().onBackPressed();
            assertTrue(early.get().isFinishing());
            // The early activity is destroyed before a second one is built from the same intent.
            early.destroy();

            RemoteControllerActivity activity = Robolectric.buildActivity(RemoteControllerActivity.class, intent).setup().get();
            TabLayout tabs = activity.findViewById(R.id.tabs);
            // Idles the main looper and sleeps 20 ms between checks until the saved and new tabs
            // both exist. The loop has no time limit of its own.
            while (tabs.getTabCount() != 2) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            ViewPager pager = activity.findViewById(R.id.viewpager);
            // The new remote's tab, at position 1, becomes the selected one.
            ScreenTests.idleUntil("the new tab selected", () -> tabs.getSelectedTabPosition() == 1);
            assertEquals("Living room TV", tabs.getTabAt(0).getText().toString());
            assertEquals("LG", tabs.getTabAt(1).getText().toString());

            activity.findViewById(R.id.addRemoteIv).performClick();
            assertEquals(DeviceTypesListActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            FragmentTabsAdapter pages = (FragmentTabsAdapter) pager.getAdapter();
            // Back is pressed only once the new page shows an OK key, that is once its code set
            // has loaded.
            ScreenTests.idleUntil("the new remote's keys", () -> ScreenTests.showsText(pages.getFragment(1).getView(), "OK"));
            activity.onBackPressed();
            // Back on an unsaved new remote shows a dialog with a name field.
            AlertDialog save = (AlertDialog) ShadowDialog.getLatestDialog();
            EditText name = save.findViewById(R.id.edit);
            name.setText("Bedroom TV");
            save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The save runs asynchronously, and the activity finishes once it is done.
            ScreenTests.idleUntil("the save", activity::isFinishing);
            assertEquals("Bedroom TV", tabs.getTabAt(1).getText().toString());
            // The new remote is stored second, after the one saved at the start.
            List<RemoteControllerEntity> saved = new RemoteControllerDao().getAll();
            assertEquals(2, saved.size());
            assertEquals("Bedroom TV", saved.get(1).getShowName());
        } finally {
            server.shutdown();
        }
    }
}
