/*
 * Builds an activity's presenter by reflection from the class's first generic type argument,
 * attaches the activity to it in onCreate, and calls its destroy() in onDestroy. The presenter
 * class needs a public constructor taking a Context. If building fails, the presenter stays null,
 * and getPresenter() throws.
 */
package minovex.daily.beatles.mvp.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import minovex.daily.beatles.mvp.base.MvpView;
import minovex.daily.beatles.mvp.presenter.MvpPresenter;

public abstract class MvpActivity<P extends MvpPresenter> extends AppCompatActivity implements MvpView<P> {
    private P presenter;

    public P bindPresenter() {
        try {
            // This only works when the concrete activity directly extends MvpActivity with a
            // concrete class argument. Otherwise the casts throw, the catch prints the error, and
            // the method returns null.
            ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
            Type[] types = pt.getActualTypeArguments();
            Class<?> type = (Class) types[0];
            if (type != null) {
                //有泛型信息 创建相应的presenter
                Constructor<?> constructor = type.getConstructor(Context.class);
                // Passes the activity itself as the Context argument.
                return (P) constructor.newInstance(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public P getPresenter() {
        if (presenter == null) {
            throw new NullPointerException("请先绑定presenter在使用");
        }
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result skips attach, so a later getPresenter() call throws a
        // NullPointerException.
        presenter = bindPresenter();
        if (presenter != null)
            presenter.attach(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // destroy() is skipped when no presenter was built.
            presenter.destroy();
        }
    }
}
