/*
 * The host's start (Robolectric stands in for the phone): starts the stand-in servers, TVs and IR
 * emitter on loopback, lets Robolectric create App from the manifest and launch the launcher
 * activity, follows the app to the screen it opens, prints what that screen shows and writes a
 * PNG of it to target/start/screen.png. Run it with the README's start command.
 */
package stubs.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;
import stubs.servers.adconfig.AdConfigServer;
import stubs.servers.ir.IrEmitter;
import stubs.servers.remotecode.RemoteCodeServer;
import stubs.servers.tv.NetworkTvs;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private static MockWebServer adConfig;
    private static RemoteCodeServer remoteCodes;
    private static NetworkTvs tvs;

    /** Before Robolectric creates App, whose start asks the ad-config server and scans the LAN. */
    @BeforeClass
    public static void startStandIns() throws IOException {
        adConfig = AdConfigServer.start();
        remoteCodes = RemoteCodeServer.start();
        tvs = NetworkTvs.start();
    }

    @AfterClass
    public static void stopStandIns() throws IOException {
        tvs.close();
        remoteCodes.shutdown();
        adConfig.shutdown();
    }

    @Test
    public void start() throws IOException {
        IrEmitter.register();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Activity activity = Robolectric.buildActivity(loadActivity(launcher.activityInfo.name), launch).setup().get();
        // Follows each screen the app opens on its own, as the phone would show it.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = Robolectric.buildActivity(loadActivity(next.getComponent().getClassName()), next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        print(activity);
        writePng(activity, new File("target/start/screen.png"));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadActivity(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("activity: " + activity.getClass().getName());
        System.out.println("title:    " + activity.getTitle());
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Only what is on the screen: not hidden, and not on a page scrolled off it.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void writePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen:   " + file.getAbsolutePath());
    }
}
