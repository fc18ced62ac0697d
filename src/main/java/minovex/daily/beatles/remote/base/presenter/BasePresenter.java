/*
 * Adds Rx subscription tracking to the base MVP presenter. Subscriptions registered through
 * addSubscription are collected in one CompositeSubscription, and all of them are unsubscribed
 * when destroy runs.
 */
package minovex.daily.beatles.remote.base.presenter;

import android.content.Context;

import minovex.daily.beatles.mvp.base.MvpView;
import minovex.daily.beatles.mvp.model.MvpModel;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

public abstract class BasePresenter<V extends MvpView, M extends MvpModel>
        extends minovex.daily.beatles.mvp.presenter.base.BasePresenter<V, M> {
    protected String TAG = getClass().getSimpleName();
    private CompositeSubscription subscription = new CompositeSubscription();

    public BasePresenter(Context context) {
        super(context);
    }

    public void addSubscription(Subscription sub) {
        subscription.add(sub);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Once unsubscribed, a CompositeSubscription unsubscribes anything added to it at once, so
        // subscriptions added after destroy never run on.
        subscription.unsubscribe();
    }
}
