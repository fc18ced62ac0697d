/*
 * Base for models that load remote data: it keeps the context and a server URL string, and gives
 * subclasses one helper that runs an Rx observable's work on the IO scheduler and delivers its
 * results on the Android main thread.
 */
package minovex.daily.beatles.remote.base.network;

import android.content.Context;

import minovex.daily.beatles.mvp.model.base.BaseModel;

import rx.Observable;
import rx.schedulers.Schedulers;

public abstract class BaseRemoteModel
        extends BaseModel {
    public static final int NOT_NET_ERR = -2;
    public static final int REQUEST_ERR = -1;

    private Context mContext;
    /**
     * Private with no setter in this class, so getServerUrl returns this initial value.
     */
    private String serverUrl = "";

    public BaseRemoteModel(Context context) {
        super(context);
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public String getServerUrl(){
        return serverUrl;
    }

    /**
     * subscribeOn moves subscription and upstream work to the IO pool, and observeOn hands the
     * emissions and errors to the main thread, so subscribers may touch views.
     */
    public <T> Observable<T> setRxSchedulers(Observable<T> source) {
        return source.subscribeOn(Schedulers.io())
                  .observeOn(rx.android.schedulers.AndroidSchedulers
                         .mainThread());
    }

}
