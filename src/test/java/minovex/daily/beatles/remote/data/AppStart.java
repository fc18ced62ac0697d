package minovex.daily.beatles.remote.data;

import android.app.Application;

import java.lang.reflect.Field;

import minovex.daily.beatles.remote.data.db.DatabaseHelper;
import minovex.daily.beatles.remote.data.db.IRDatabaseHelper;
import minovex.daily.beatles.remote.data.repository.codeset.IRKeyIdNameMapper;
import minovex.daily.beatles.remote.helper.IrDatabaseCopier;

/**
 * The data-layer part of App.onCreate, in its order, for a test's fresh Application. Robolectric
 * keeps static fields between tests, so the database helper singletons of the previous test's
 * Application (whose files are gone) are dropped first, as a new process would start without them.
 */
public final class AppStart {

    public static Application start() {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        dropInstance(DatabaseHelper.class);
        dropInstance(IRDatabaseHelper.class);
        DataEngine.getInstance().startUp(app);
        IrDatabaseCopier.copyDatabaseAsync(app);
        IRKeyIdNameMapper.init(app);
        return app;
    }

    private static void dropInstance(Class<?> helperClass) {
        try {
            Field instance = helperClass.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
