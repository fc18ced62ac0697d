package minovex.daily.beatles.mvp.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import minovex.daily.beatles.mvp.base.MvpView;
import minovex.daily.beatles.mvp.presenter.MvpPresenter;

/**
 * The fragment counterpart of MvpActivity: its presenter is created from the class named as this
 * fragment's type argument (or by an override of bindPresenter) and attached in onCreate, before
 * the view is built.
 */
public abstract class MvpFragment<P extends MvpPresenter> extends Fragment implements MvpView<P> {
    private P presenter;

    /**
     * Works when the concrete fragment's superclass names a concrete presenter class with a public
     * constructor taking Context. Any failure is printed and yields null.
     */
    public P bindPresenter() {
        try {
            ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
            Type[] types = pt.getActualTypeArguments();
            Class<?> type = (Class) types[0];
            Constructor<?> constructor = type.getConstructor(Context.class);
            return (P) constructor.newInstance(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public P getPresenter() {
        if (presenter == null) {
            throw new NullPointerException("no presenter bound");
        }
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = bindPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
