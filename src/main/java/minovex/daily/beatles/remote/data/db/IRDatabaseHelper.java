package minovex.daily.beatles.remote.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

/**
 * Helper for ir.db. onCreate defines no tables, so a missing file is created empty. onUpgrade does
 * nothing, so raising VERSION leaves existing files unchanged.
 */
public final class IRDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "ir.db";
    private static IRDatabaseHelper instance;
    private static final int VERSION = 1;

    public IRDatabaseHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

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

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }
}
