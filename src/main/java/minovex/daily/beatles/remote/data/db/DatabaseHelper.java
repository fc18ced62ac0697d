/*
 * Opens app.db at schema version 2 through ORMLite and keeps one shared helper. SQLite calls
 * onCreate on a fresh file, which creates four tables, or onUpgrade on an older file. updateColumn
 * is a separate helper that adds a column to an existing table only when the column is absent.
 */
package minovex.daily.beatles.remote.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import minovex.daily.beatles.remote.data.entity.BrandRemoteRelEntity;
import minovex.daily.beatles.remote.data.entity.IRDescEntity;
import minovex.daily.beatles.remote.data.entity.LANDescEntity;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "app.db";
    private static DatabaseHelper instance;
    private static final int VERSION = 2;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    /**
     * Prefers the application context, so the shared instance does not keep the context passed in.
     * Later calls return the first instance, whatever context they pass.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    Context appContext = context.getApplicationContext();
                    if (appContext != null) {
                        instance = new DatabaseHelper(appContext);
                    } else {
                        instance = new DatabaseHelper(context);
                    }
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        Log.d("MyOrm", "begin create table");
        // All four creates share one try, so a failure stops the remaining tables. For example, if
        // IRDescEntity fails, the LAN table is not created either.
        try {
            TableUtils.createTable(connectionSource, RemoteControllerEntity.class);
            TableUtils.createTable(connectionSource, BrandRemoteRelEntity.class);
            TableUtils.createTable(connectionSource, IRDescEntity.class);
            TableUtils.createTable(connectionSource, LANDescEntity.class);
        } catch (SQLException e) {
            e.printStackTrace();
            Log.d("MyOrm", "error");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Log.d("MyOrm", "update table: old:"+oldVersion+" newV"+newVersion);
        // Only the target version is checked. Moving from 1 to 2 creates the LAN description
        // table, which onCreate already makes on a fresh install.
        if (newVersion == 2) {
            try {
                TableUtils.createTable(connectionSource, LANDescEntity.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void updateColumn(SQLiteDatabase db, String table, String column, String type,
            Object defalut) {
        boolean isAdded = false;
        if (db != null) {
            try {
                // Reading at most one row is enough, because the cursor carries the table's column
                // names even when no row comes back.
                Cursor cursor = db.rawQuery("SELECT * from " + table + " limit 1 ", null);
                if (cursor != null) {
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        if (column.equalsIgnoreCase(cursor.getColumnName(i))) {
                            isAdded = true;
                            break;
                        }
                    }
                    cursor.close();
                    if (!isAdded) {
                        // The default is pasted into the SQL as text. For example, ("t", "flag",
                        // "INTEGER", 0) runs "alter table t add flag INTEGER default 0", so a text
                        // default must be passed already quoted.
                        db.execSQL("alter table " + table + " add " + column + " " + type + " default " + defalut);
                    }
                }
            } catch (Exception e) {
                Log.d("MyOrm", "update fail");
                e.printStackTrace();
            }
        }
    }
}
