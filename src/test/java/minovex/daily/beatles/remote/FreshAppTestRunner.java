package minovex.daily.beatles.remote;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric keeps a sandbox's static fields from one test to the next, while each test gets a new
 * App. Before Robolectric creates that App, this runner drops what the app's singletons kept of
 * the last one, and the IR emitter a test may have added, so every test starts as a new process
 * on a phone without IR would.
 */
public class FreshAppTestRunner extends RobolectricTestRunner {
    private static final String[][] PROCESS_STATE = {
            {"com.minovex.library.base.ApplicationHolder", "application"},
            {"com.minovex.library.base.SharedPrefs", "preferences"},
            {"com.minovex.library.base.SharedPrefs", "editor"},
            {"com.minovex.library.base.AppInfo", "packageInfo"},
            {"com.minovex.library.ads.ConfigLoader", "instance"},
            {"minovex.daily.beatles.remote.data.db.DatabaseHelper", "instance"},
            {"minovex.daily.beatles.remote.data.db.IRDatabaseHelper", "instance"},
            {"minovex.daily.beatles.remote.ActivityStack", "instance"},
            {"minovex.daily.beatles.remote.ActivityStack", "stack"},
            {"minovex.daily.beatles.urc.remotelibrary.util.ProviderSelector", "providers"},
            {"minovex.daily.beatles.urc.remotelibrary.DeviceScanner", "instance"},
            {"minovex.daily.beatles.urc.remotelibrary.IrRemote", "emitThread"},
            {"minovex.daily.beatles.urc.remotelibrary.IrRemote", "emitHandler"},
            {"com.hzy.tvmao.utils.DataStoreUtil", "instance"},
    };

    public FreshAppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        for (String[] state : PROCESS_STATE) {
            Field field = Class.forName(state[0], true, loader).getDeclaredField(state[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field services = Class.forName("org.robolectric.shadows.ShadowServiceManager", true, loader)
                .getDeclaredField("binderServices");
        services.setAccessible(true);
        ((java.util.Map<?, ?>) services.get(null)).remove("consumer_ir");
        Class<?> timer = Class.forName("minovex.daily.beatles.remote.ads.InterstitialTimer", true, loader);
        timer.getMethod("stop").invoke(timer.getMethod("getInstance").invoke(null));
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
