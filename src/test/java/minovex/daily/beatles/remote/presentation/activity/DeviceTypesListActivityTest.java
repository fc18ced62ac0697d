/*
 * Opens DeviceTypesListActivity as it is opened from the splash, under FreshAppTestRunner, and
 * checks which sections the device shows. With a registered IR emitter, the list shows the IR
 * header, ten types and the LAN section, and no dialog appears. A click on TV then starts
 * BrandsListActivity for type 2. Without an emitter the LAN section comes first, and a dialog
 * offers the LAN scan, whose positive button starts UpnpScanActivity.
 */
package minovex.daily.beatles.remote.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import minovex.daily.beatles.remote.FreshAppTestRunner;
import stubs.servers.ir.IrEmitter;
import tv.remote.control.universal.R;

@RunWith(FreshAppTestRunner.class)
public class DeviceTypesListActivityTest {
    /**
     * The ten type names in the order their rows show.
     */
    private static final List<String> TYPES = Arrays.asList("Set-top box", "TV", "TV box", "DVD", "Air conditioner",
            "Projector", "Amplifier", "Fan", "Camera", "Light");

    private static DeviceTypesListActivity openFromSplash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceTypesListActivity.class);
        intent.putExtra("start-from-splash", true);
        return Robolectric.buildActivity(DeviceTypesListActivity.class, intent).setup().get();
    }

    @Test
    public void withAnIrEmitterIrTypesComeFirstAndATypeOpensItsBrands() throws Exception {
        // Registered before the activity opens. FreshAppTestRunner removes it before each test, so
        // the second test runs without an emitter.
        IrEmitter.register();
        DeviceTypesListActivity activity = openFromSplash();
        RecyclerView list = activity.findViewById(R.id.main_content);
        // Rows load asynchronously, so the test idles until there are 13: IR header, ten types,
        // LAN header and the scan row.
        ScreenTests.idleUntil("device types", () -> ScreenTests.rowTexts(list).size() == 13);
        List<String> rows = ScreenTests.rowTexts(list);
        assertEquals("IR DEVICES", rows.get(0));
        assertEquals(TYPES, rows.subList(1, 11));
        assertEquals(Arrays.asList("LAN DEVICES", activity.getString(R.string.scan_lan)), rows.subList(11, 13));
        // With an emitter present, no dialog was shown.
        assertNull(ShadowDialog.getLatestDialog());

        ScreenTests.row(list, "TV").performClick();
        Intent brands = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrandsListActivity.class.getName(), brands.getComponent().getClassName());
        // TV is passed on as device type 2.
        assertEquals(2, brands.getIntExtra("device-type", 0));
    }

    @Test
    public void withoutAnIrEmitterADialogOffersTheLanScan() throws Exception {
        DeviceTypesListActivity activity = openFromSplash();
        RecyclerView list = activity.findViewById(R.id.main_content);
        // Still 13 rows without an emitter, but the LAN section now comes first.
        ScreenTests.idleUntil("device types", () -> ScreenTests.rowTexts(list).size() == 13);
        assertEquals("LAN DEVICES", ScreenTests.rowTexts(list).get(0));

        // The dialog can appear after the rows, so it is waited for separately.
        ScreenTests.idleUntil("the no-IR dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_content_no_ir),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the button's work runs before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UpnpScanActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
