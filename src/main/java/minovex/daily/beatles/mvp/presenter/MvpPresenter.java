/*
 * Contract for presenters: attach a view, build a model, and release on destroy. @Keep protects it
 * from code shrinking.
 */
package minovex.daily.beatles.mvp.presenter;

import android.support.annotation.Keep;

import minovex.daily.beatles.mvp.base.MvpView;
import minovex.daily.beatles.mvp.model.MvpModel;

@Keep
public interface MvpPresenter<V extends MvpView, M extends MvpModel> {

    void attach(V view);

    M bindModel();

    void destroy();
}
