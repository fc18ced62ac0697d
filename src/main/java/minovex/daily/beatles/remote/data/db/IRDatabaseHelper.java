/*
 * Opens ir.db at version 1 as one shared helper, whose content comes from the file that
 * IrDatabaseCopier provides. Both database getters wait for that copy before opening. onCreate and
 * onUpgrade do nothing, so no table is made or changed here.
 */
package minovex.daily.beatles.remote.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import minovex.daily.beatles.remote.helper.IrDatabaseCopier;

public final class IRDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "ir.db";
    private static IRDatabaseHelper instance;
    private static final int VERSION = 1;

    public IRDatabaseHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    /**
     * Works like DatabaseHelper.getInstance: the first call fixes the instance, and it prefers the
     * application context.
     */
    public static IRDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (IRDatabaseHelper.class) {
                if (instance == null) {
                    Context appContext = context.getApplicationContext();
                    if (appContext != null) {
                        instance = new IRDatabaseHelper(appContext);
                    } else {
                        instance = new IRDatabaseHelper(context);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * ORMLite opens ir.db through this. It first waits for IrDatabaseCopier, so the first read
     * finds the copied file, also on the first launch.
     */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        IrDatabaseCopier.awaitCopy();
        return super.getWritableDatabase();
    }

    /**
     * Same wait as getWritableDatabase, for read-only opens.
     */
    @Override
    public SQLiteDatabase getReadableDatabase() {
        IrDatabaseCopier.awaitCopy();
        return super.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }
}
