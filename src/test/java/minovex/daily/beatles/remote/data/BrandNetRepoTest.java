/*
 * Checks the default brand repository against a local RemoteCodeServer. Each test starts the
 * server, runs the data-layer part of the app start, and reads brand lists through the
 * repository's blocking observables. For type 2 the full list comes back alphabetical and the
 * popular list comes back in the server's order. Type 9 has no popular brands and falls back to
 * twelve built-in ones, while type 11 gives empty lists.
 */
package minovex.daily.beatles.remote.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.remote.data.entity.BrandEntity;
import minovex.daily.beatles.remote.data.repository.brand.AbsBrandRepo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.servers.remotecode.RemoteCodeServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrandNetRepoTest {
    private RemoteCodeServer server;
    private AbsBrandRepo repo;

    @Before
    public void setUp() throws IOException {
        // The server is listening before AppStart.start() runs and before the repository is
        // created.
        server = RemoteCodeServer.start();
        AppStart.start();
        // The repository is created only after AppStart.start() has run DataEngine.startUp for
        // this test's Application.
        repo = DataEngine.getInstance().create(AbsBrandRepo.DEFAULT);
    }

    @After
    public void tearDown() throws IOException {
        // Stops the server that setUp started, so each test has its own.
        server.shutdown();
    }

    /**
     * Keeps list order, so the assertions check order as well as content.
     */
    private static List<String> names(List<BrandEntity> brands) {
        List<String> names = new ArrayList<>();
        for (BrandEntity brand : brands) {
            names.add(brand.getName());
        }
        return names;
    }

    @Test
    public void allAndPopularBrandsOfADeviceTypeComeFromTheServer() {
        // Type 2 gives all brands alphabetically, but its popular brands come in the server's
        // order, with Samsung before LG.
        assertEquals(List.of("LG", "Samsung", "Sharp", "Sony"), names(repo.query("US", 2).toBlocking().single()));
        assertEquals(List.of("Samsung", "LG"), names(repo.queryPopular("US", 2, 10).toBlocking().single()));
    }

    @Test
    public void noPopularBrandsGiveTheBuiltInOnesAndAnErrorStatusGivesNone() {
        // Type 9 has no popular brands, so twelve built-in ones come back. Type 11 answers with an
        // error status, so both calls give an empty list rather than an error.
        assertEquals(12, repo.queryPopular("US", 9, 10).toBlocking().single().size());
        assertEquals(0, repo.queryPopular("US", 11, 10).toBlocking().single().size());
        assertEquals(0, repo.query("US", 11).toBlocking().single().size());
    }
}
