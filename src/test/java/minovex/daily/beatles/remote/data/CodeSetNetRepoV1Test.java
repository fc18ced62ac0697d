/*
 * Exercises CodeSetNetRepoV1 against a local RemoteCodeServer. next walks a brand's code sets one
 * at a time from the current id. The returned id is then used to look up the set's type, its IR
 * keys and its extras. The first test shows that a single server request serves that whole walk,
 * and that stepping past the last set fails with "codeset not found". The second test shows that
 * an empty answer is not kept, so repeating it asks the server again.
 */
package minovex.daily.beatles.remote.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.IOException;
import java.util.List;

import minovex.daily.beatles.remote.data.net.data.RemoteListResp;
import minovex.daily.beatles.remote.data.repository.codeset.CodeSetNetRepoV1;
import minovex.daily.beatles.urc.remotelibrary.command.CommandMap;
import minovex.daily.beatles.urc.remotelibrary.command.IrCommand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.servers.remotecode.RemoteCodeServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodeSetNetRepoV1Test {
    /**
     * Device type 5 is the air-conditioner row of the device type list. 97 is the brand id passed
     * to next.
     */
    private static final int AC = 5;
    private static final int GREE = 97;

    private RemoteCodeServer server;
    private CodeSetNetRepoV1 repo;

    @Before
    public void setUp() throws IOException {
        server = RemoteCodeServer.start();
        AppStart.start();
        // As RemoteConrollerFragmentMode creates it; next takes (country, device type, brand id, current id).
        repo = DataEngine.getInstance().create(CodeSetNetRepoV1.class);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void firstAndNextCodeSetOfABrandWithTheirKeysTypeAndExts() {
        // An empty current id asks for the brand's first code set.
        String first = repo.next("US", AC, GREE, "").toBlocking().single();
        assertEquals("1", repo.getCodeSetType(first).toBlocking().single());
        CommandMap<IrCommand> keys = repo.getIrCodeSetById(first).toBlocking().single();
        // The first set has seven keys. Key 1 is POWER at 38000 Hz, with a 67-entry pattern that
        // starts at 9000.
        assertEquals(7, keys.getMap().size());
        IrCommand power = keys.getCommand(1);
        assertEquals("POWER", power.getShowName());
        assertEquals(38000, power.getCarrierFrequency());
        assertEquals(67, power.getPattern().length);
        assertEquals(9000, power.getPattern()[0]);

        // Passing the first id as the current one gives the following set, whose type is "2".
        String second = repo.next("US", AC, GREE, first).toBlocking().single();
        assertEquals("2", repo.getCodeSetType(second).toBlocking().single());
        List<RemoteListResp.Ext> exts = repo.getExtById(second).toBlocking().single();
        assertEquals("1", exts.get(0).getTag());
        // One request covered both sets, their types, keys and extras, so every later lookup was
        // answered without the server.
        assertEquals(1, server.getRequestCount());

        // materialize turns the failure into a notification, so its throwable can be read instead
        // of being thrown out of toBlocking.
        Throwable last = repo.next("US", AC, GREE, second).materialize().toBlocking().first().getThrowable();
        assertEquals("codeset not found", last.getMessage());
    }

    @Test
    public void anEmptyAnswerIsNotCachedSoTheServerIsAskedAgain() {
        // Brand 57 of device type 2 has no code sets on the server, so next answers with an empty
        // id.
        int sharpTv = 57;
        assertEquals("", repo.next("US", 2, sharpTv, "").toBlocking().single());
        assertEquals("", repo.next("US", 2, sharpTv, "").toBlocking().single());
        // Two identical calls made two requests, so the empty answer was not cached.
        assertEquals(2, server.getRequestCount());
        // Brand 12 of the same type still yields an id, so the empty answers come from brand 57
        // and not from a failing server.
        assertTrue(repo.next("US", 2, 12, "").toBlocking().single().length() > 0);
    }
}
