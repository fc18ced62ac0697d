/*
 * Stateless raw-typed singleton transformer whose call delegates to RxSchedulers.applySchedulers,
 * so one instance serves every element type.
 */
package com.minovex.library.ads.network.rx;

import rx.Observable;

final class SchedulerTransformer implements Observable.Transformer {
    private static final SchedulerTransformer instance = new SchedulerTransformer();

    private SchedulerTransformer() {
    }

    public static Observable.Transformer getInstance() {
        return instance;
    }

    @Override
    public Object call(Object observable) {
        return RxSchedulers.applySchedulers(observable);
    }
}
