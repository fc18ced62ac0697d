/*
 * Supplies one shared transformer that, applied with compose, subscribes the source on the io
 * scheduler and delivers results on the Android main thread.
 */
package com.minovex.library.ads.network.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulers {
    private static final Observable.Transformer transformer = SchedulerTransformer.getInstance();

    @SuppressWarnings("unchecked")
    public static <T> Observable.Transformer<T, T> getTransformer() {
        // The unchecked cast holds because the transformer never touches the element type.
        return (Observable.Transformer<T, T>) transformer;
    }


    /**
     * SchedulerTransformer calls this; the argument must be an Observable or the cast throws.
     */
    static Object applySchedulers(Object observable) {
        return ((Observable) observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
