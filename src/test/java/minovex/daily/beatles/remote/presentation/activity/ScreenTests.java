package minovex.daily.beatles.remote.presentation.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import minovex.daily.beatles.remote.data.db.RemoteControllerDao;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;

/** What the screens' tests share: waiting for the app's threads, reading rows as the screen shows them. */
final class ScreenTests {

    /**
     * Runs the main looper until the condition holds; rx io threads and scans post their results
     * there. The looper's clock moves on too, for what the screens post with a delay.
     */
    static void idleUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits until the list shows exactly these rows' texts. */
    static void showsRows(RecyclerView list, String... rows) throws InterruptedException {
        try {
            idleUntil("rows " + Arrays.asList(rows), () -> rowTexts(list).equals(Arrays.asList(rows)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", shown " + rowTexts(list));
        }
    }

    /** Lays the list out tall enough for every row and returns the texts its rows show, in order. */
    static List<String> rowTexts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20_000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collectTexts(list.getChildAt(i), texts);
        }
        return texts;
    }

    /** The row (a child of the list) that shows the text. */
    static View row(RecyclerView list, String text) {
        rowTexts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rowTexts(list));
    }

    /** Whether a shown view under root has this text. */
    static boolean showsText(View root, String text) {
        List<String> texts = new ArrayList<>();
        if (root != null) {
            collectTexts(root, texts);
        }
        return texts.contains(text);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static RemoteControllerEntity saveRemote(int descType, int descId, int deviceType, String codeSetId, String name) {
        RemoteControllerEntity entity = new RemoteControllerEntity();
        entity.setDescType(descType);
        entity.setDescId(descId);
        entity.setDeviceType(deviceType);
        entity.setCodeSetId(codeSetId);
        entity.setShowName(name);
        new RemoteControllerDao().add(entity);
        return entity;
    }

    private ScreenTests() {
    }
}
