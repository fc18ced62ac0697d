/*
 * Base presenter that builds its model reflectively from its second generic type argument during
 * construction and holds the view given to attach(). destroy() drops the view but keeps the model.
 * isDestroy() reports whether a view is currently held. getModel() throws when reflection produced
 * no model.
 */
package minovex.daily.beatles.mvp.presenter.base;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import minovex.daily.beatles.mvp.base.MvpView;
import minovex.daily.beatles.mvp.model.MvpModel;
import minovex.daily.beatles.mvp.presenter.MvpPresenter;

public abstract class BasePresenter<V extends MvpView, M extends MvpModel> implements MvpPresenter<V, M> {

    private V view;

    private M model;

    /**
     * Returns true both before attach() and after destroy(), since both leave view null.
     */
    protected boolean isDestroy() {
        return view == null;
    }

    public Context getContext() {
        return mContext;
    }

    public Context mContext;

    public BasePresenter(Context context) {
        // mContext must be set before bindModel() runs, because the model is constructed with
        // getContext().
        this.mContext = context;
        // Runs while the base constructor is executing, before a subclass's constructor body and
        // field initializers.
        model = bindModel();
    }

    @Override
    public void attach(V view) {
        this.view = view;
    }

    @Override
    public M bindModel() {
        try {
            ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
            Type[] types = pt.getActualTypeArguments();
            // Index 1 is M in BasePresenter<V, M>. For example, a subclass declared as extends
            // BasePresenter<SomeView, SomeModel> gets new SomeModel(context). Any failure is
            // printed and yields null.
            Class<?> type = (Class) types[1];
            if (type != null) {
                //有泛型信息 创建相应的model
                try {
                    Constructor constructor = type.getConstructor(Context.class);
                    return (M) constructor.newInstance(getContext());
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void destroy() {
        // The model is left in place, so getModel() still works after destroy().
        view = null;
    }

    public V getView() {
        return view;
    }

    public M getModel() {
        if (model == null) {
            throw new NullPointerException("model没有绑定 不能使用");
        }
        return model;
    }
}
