/*
 * Holds the app's data sources in one process-wide object. startUp gathers the asset manager, the
 * two database helper singletons and the HTTP manager; the getters hand them out, and shutDown
 * closes the databases. create builds a repository by reflection and passes it this engine, so a
 * repository can reach the data sources through the getters. Until startUp has run, every getter
 * returns null.
 */
package minovex.daily.beatles.remote.data;

import android.app.Application;
import android.content.res.AssetManager;
import android.support.annotation.Keep;

import com.google.common.base.Preconditions;

import java.lang.reflect.InvocationTargetException;

import minovex.daily.beatles.remote.data.db.DatabaseHelper;
import minovex.daily.beatles.remote.data.db.IRDatabaseHelper;
import minovex.daily.beatles.remote.data.net.HttpManager;
import minovex.daily.beatles.remote.data.repository.Repository;

public final class DataEngine {

    // singleton
    private volatile static DataEngine mInstance = null;
    private volatile boolean isRunning = false;
    private AssetManager assetManager;
    private DatabaseHelper databaseHelper;
    private IRDatabaseHelper irDataBaseHelper;
    private HttpManager httpManager;

    private DataEngine() {

    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock ensures only one instance is created.
     */
    public static DataEngine getInstance() {
        if (mInstance == null) {
            synchronized (DataEngine.class) {
                if (mInstance == null) {
                    mInstance = new DataEngine();
                }
            }
        }
        return mInstance;
    }

    @Keep
    public <T extends Repository> T create(Class<? extends Repository> repositoryClass) {
        T repository = null;
        try {
            repository = (T) repositoryClass.getConstructor(DataEngine.class).newInstance(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return repository;
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }

    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public IRDatabaseHelper getIrDataBaseHelper() {
        return irDataBaseHelper;
    }

    /**
     * The isRunning flag makes a second call, or a call before startUp, do nothing. Calling
     * startUp again after this reopens the same singleton helpers. The asset manager is the
     * application's own, so it is let go, not closed.
     */
    public void shutDown() {
        if (isRunning) {
            assetManager = null;
            databaseHelper.close();
            irDataBaseHelper.close();
            isRunning = false;
        }
    }

    public void startUp(Application context) {
        // A null application throws NullPointerException here, before any field changes.
        context = Preconditions.checkNotNull(context);
        assetManager = context.getAssets();
        databaseHelper = DatabaseHelper.getInstance(context);
        irDataBaseHelper = IRDatabaseHelper.getInstance(context);
        httpManager = HttpManager.getInstance();
        isRunning = true;
    }
}
