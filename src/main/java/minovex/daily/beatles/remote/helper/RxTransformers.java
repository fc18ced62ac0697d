package minovex.daily.beatles.remote.helper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Thread switches and loading callbacks shared by the repositories and the presenters.
 */
public class RxTransformers {

    /**
     * A screen that shows a progress dialog while a subscription runs.
     */
    public interface Listener {
        void onSubStart(String... data);

        void onSubFinish();
    }

    /**
     * Work on the io scheduler, results on the main thread.
     */
    public static <T> Observable.Transformer<T, T> ioTransformer() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> io() {
        return ioTransformer();
    }

    public static <T> Observable.Transformer<T, T> newThreadTransformer() {
        return observable -> observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> withListener(Listener listener, String... data) {
        return observable -> observable
                .doOnSubscribe(() -> listener.onSubStart(data))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(listener::onSubFinish)
                .doOnUnsubscribe(listener::onSubFinish);
    }

    public static <T> Observable.Transformer<T, T> ioAndLoadingWithListener(Listener listener, String title, String msg) {
        return observable -> observable.compose(RxTransformers.<T>ioTransformer()).compose(withListener(listener, title, msg));
    }
}
