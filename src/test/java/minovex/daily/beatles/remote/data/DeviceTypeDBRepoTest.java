/*
 * Checks that device types are read from the IR database shipped with the app, even when the read
 * comes right after AppStart has started the asynchronous copy. One test expects ten types with
 * ids 1 to 10 on a first launch. The other leaves an empty ir.db behind first and expects the
 * shipped one to replace it.
 */
package minovex.daily.beatles.remote.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import java.util.List;

import minovex.daily.beatles.remote.data.entity.DeviceTypeEntity;
import minovex.daily.beatles.remote.data.repository.devicetype.DeviceTypeRepo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceTypeDBRepoTest {

    /** The first read comes at once after the start, while the copy may still run. */
    private static List<DeviceTypeEntity> startAndReadTypes() {
        AppStart.start();
        DeviceTypeRepo repo = DataEngine.getInstance().create(DeviceTypeRepo.DEFAULT);
        // single() blocks until the repository has emitted its one list.
        return repo.getTypes().toBlocking().single();
    }

    @Test
    public void firstLaunchReadsTheTenDeviceTypesOfTheShippedIrDb() {
        List<DeviceTypeEntity> types = startAndReadTypes();
        assertEquals(10, types.size());
        for (int i = 0; i < 10; i++) {
            // Types come back in id order, so position i holds id i + 1.
            assertEquals(i + 1, types.get(i).getId());
        }
        // Position 1 holds id 2, the TV type.
        assertEquals("TV", types.get(1).getTypeName());
    }

    @Test
    public void anEmptyIrDbLeftByAnEarlierOpenIsReplaced() {
        // An empty ir.db is created and closed before start, as an earlier open would leave it.
        RuntimeEnvironment.getApplication().openOrCreateDatabase("ir.db", Context.MODE_PRIVATE, null).close();
        assertEquals(10, startAndReadTypes().size());
    }
}
