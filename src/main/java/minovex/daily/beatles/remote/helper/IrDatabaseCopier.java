package minovex.daily.beatles.remote.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;

/**
 * Copies the bundled ir.db from the assets into the app's database folder. The copy runs on its
 * own thread; IRDatabaseHelper waits for it before it opens ir.db, so the first read, also on the
 * first launch, finds the copied file.
 */
public final class IrDatabaseCopier {
    private static final String TAG = "IrDatabaseCopier";
    private static final String DB_NAME = "ir.db";
    private static volatile CountDownLatch copyDone = new CountDownLatch(0);

    private IrDatabaseCopier() {
    }

    public static synchronized void copyDatabaseAsync(Context context) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final CountDownLatch latch = new CountDownLatch(1);
        copyDone = latch;
        new Thread(() -> {
            try {
                copyDatabase(appContext);
            } finally {
                latch.countDown();
            }
        }, TAG).start();
    }

    /**
     * Returns once the copy started last has ended; at once when none was started.
     */
    public static void awaitCopy() {
        try {
            copyDone.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Copies the asset when ir.db is absent or has no DEVICE_TYPE table, such as an empty file
     * created by an open before any copy.
     */
    private static void copyDatabase(Context context) {
        File target = context.getDatabasePath(DB_NAME);
        if (hasDeviceTypes(target)) {
            return;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e(TAG, "copy of " + DB_NAME + " failed", e);
        }
    }

    private static boolean hasDeviceTypes(File file) {
        if (!file.exists()) {
            return false;
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{"DEVICE_TYPE"})) {
            return cursor.moveToFirst();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
