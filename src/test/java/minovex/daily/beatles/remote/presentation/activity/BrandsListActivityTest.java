/*
 * Drives BrandsListActivity for TV brands through its screen, with FreshAppTestRunner resetting
 * the app's static state before each test. With RemoteCodeServer running, the list shows popular
 * and all brands under headers, the side bar jumps to a letter, and the search bar filters and
 * then restores the rows. A click on a brand starts RemoteControllerActivity with its remote id,
 * name, device type and remote type. With no server, the list shows an error row, and its retry
 * loads the brands once the server has been started.
 */
package minovex.daily.beatles.remote.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import minovex.daily.beatles.remote.FreshAppTestRunner;
import stubs.servers.remotecode.RemoteCodeServer;
import tv.remote.control.universal.R;

@RunWith(FreshAppTestRunner.class)
public class BrandsListActivityTest {
    private BrandsListActivity activity;
    private RecyclerView list;

    private void openTvBrands() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandsListActivity.class);
        // Device type 2 is TV, which the toolbar title reflects.
        intent.putExtra("device-type", 2);
        activity = Robolectric.buildActivity(BrandsListActivity.class, intent).setup().get();
        // setup() has taken the activity through create, start and resume before the list is
        // looked up.
        list = activity.findViewById(R.id.main_content);
    }

    private void showsRows(String... rows) throws InterruptedException {
        ScreenTests.showsRows(list, rows);
    }

    /** The row at the top once the list is laid out one row high. */
    private String topRow() {
        // With a one-pixel height only the row the list scrolled to is laid out, so child 0 is
        // that row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1);
        return ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.show_context)).getText().toString();
    }

    @Test
    public void popularAndAllBrandsSearchSideBarAndPickingABrandOpensItsRemote() throws Exception {
        RemoteCodeServer server = RemoteCodeServer.start();
        try {
            openTvBrands();
            assertEquals("Select TV brand", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
            // Popular header, popular brands in the server's order, then the all header and every
            // brand alphabetically.
            showsRows("popular", "Samsung", "LG", "all", "LG", "Samsung", "Sharp", "Sony");
            assertEquals(View.VISIBLE, activity.findViewById(R.id.side_bar).getVisibility());

            // S scrolls the list to a Samsung row and L to an LG row.
            activity.onTouchingLetterChanged("S");
            assertEquals("Samsung", topRow());
            ScreenTests.rowTexts(list);
            activity.onTouchingLetterChanged("L");
            assertEquals("LG", topRow());
            ScreenTests.rowTexts(list);

            EditText search = activity.findViewById(R.id.search_bar);
            // "so" matches only Sony, and the headers disappear while filtering.
            search.setText("so");
            showsRows("Sony");
            search.setText("");
            // Clearing the search restores both sections in their first order.
            showsRows("popular", "Samsung", "LG", "all", "LG", "Samsung", "Sharp", "Sony");

            // Clicking Sony opens its remote with the id 47 and the extras below, whose keys are
            // spelt as the activity reads them.
            ScreenTests.row(list, "Sony").performClick();
            Intent remote = shadowOf(activity).getNextStartedActivity();
            assertEquals(RemoteControllerActivity.class.getName(), remote.getComponent().getClassName());
            assertEquals(47, remote.getIntExtra("remote_id", 0));
            assertEquals("Sony", remote.getStringExtra("drand_name"));
            assertEquals(2, remote.getIntExtra("device_type", 0));
            // device_type repeats the 2 from this screen's intent, and remote_type is 0.
            assertEquals(0, remote.getIntExtra("remote_type", -1));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void unreachableServerGivesAnErrorRowWhoseRetryLoadsTheBrands() throws Exception {
        // No server is running, so loading fails and the list shows only the no-network message
        // and a retry row.
        openTvBrands();
        String retry = activity.getString(R.string.retry);
        showsRows(activity.getString(R.string.error_no_network), retry);

        // The server starts only after the error row is shown, so the retry is what loads the
        // brands.
        RemoteCodeServer server = RemoteCodeServer.start();
        try {
            // The click goes to the retry view inside the row, not to the row itself.
            ScreenTests.row(list, retry).findViewById(R.id.retry).performClick();
            showsRows("popular", "Samsung", "LG", "all", "LG", "Samsung", "Sharp", "Sony");
        } finally {
            server.shutdown();
        }
    }
}
