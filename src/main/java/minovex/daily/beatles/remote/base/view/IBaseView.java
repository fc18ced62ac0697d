/*
 * View contract for screens that receive loaded data of type T, a pair of calls to show and hide a
 * dialog, and error reports.
 */
package minovex.daily.beatles.remote.base.view;

import minovex.daily.beatles.mvp.base.MvpView;

public interface IBaseView<T> extends MvpView {
    void loadData(T data, boolean isSwipeToClose);

    void showDialog();

    void hideDialog();

    void error(Exception e);
}
