/*
 * Marker interface for views tied to a presenter type P; it declares no methods.
 */
package minovex.daily.beatles.mvp.base;

import minovex.daily.beatles.mvp.presenter.MvpPresenter;

public interface MvpView<P extends MvpPresenter> {

}
