/*
 * Base Subscriber that maps RxJava callbacks onto onSuccess and onFailure. Errors go to onFailure
 * and completion is ignored. onNext is left to subclasses, which decide when onSuccess runs.
 */
package com.minovex.library.ads.network.rx.subscriber;

import rx.Subscriber;

abstract class BaseSubscriber<T> extends Subscriber<T>{

    public BaseSubscriber() {

    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    public abstract void onSuccess(T model);
    public abstract void onFailure(Throwable e);
}
