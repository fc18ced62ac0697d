package minovex.daily.beatles.remote.subscriber;

import android.util.Log;

import rx.Subscriber;

/**
 * A subscriber that only needs onNext: completion is ignored and errors are logged. Subclasses
 * that handle errors call super.onError to keep the log.
 */
public abstract class RemoteSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("RemoteSubscriber", "subscription failed", e);
    }
}
