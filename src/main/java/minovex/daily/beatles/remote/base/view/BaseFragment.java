/*
 * Base fragment that caches its root view: getRootView and initView run only when no view is
 * cached, and onDestroyView clears the cache. Like the activity base, it shows one progress dialog
 * between onSubStart and onSubFinish. The dialog is shown only while the fragment has an activity.
 */
package minovex.daily.beatles.remote.base.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import minovex.daily.beatles.mvp.base.ui.MvpFragment;
import minovex.daily.beatles.mvp.presenter.MvpPresenter;
import minovex.daily.beatles.remote.helper.RxTransformers;

public abstract class BaseFragment
        <P extends MvpPresenter>
        extends MvpFragment<P>
        implements RxTransformers.Listener {
    private ProgressDialog progressDialog;

    private void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void showProgressDialog(String title, String msg) {
        // Without an attached activity the dialog has no window, so nothing is shown and any
        // earlier dialog stays in place.
        if (getActivity() != null) {
            if (progressDialog != null && progressDialog.isShowing()) {
                dismissDialog();
            }
            if (title == null) {
                title = "";
            }
            if (msg == null) {
                msg = "";
            }
            progressDialog = ProgressDialog.show(getActivity
                                                         (), title, msg);
        }
    }


    public String TAG = this.getClass().getSimpleName();

    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is built only when the field is null, that is, on first creation or after
        // onDestroyView cleared it. initView runs only on this path.
        if (view == null) {
            view = getRootView(inflater, container);
            initView(view);
            Log.e(TAG, "onCreateView __ initView");
        }
        // A cached view that still has a parent is detached first, because a view that has a
        // parent cannot be added to the new container.
        ViewGroup parent = ((ViewGroup) view.getParent());
        if (parent != null) {
            parent.removeView(view);
            Log.e(TAG, "onCreateView __ removeView");
        }
        Log.e(TAG, "onCreateView end");
        return view;
    }

    /**
     * Subclasses inflate and return their layout here. It is called only when no view is cached.
     */
    public abstract View getRootView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView(View view);

    @Override
    public void onDestroyView() {
        // Dropping the reference makes the next onCreateView inflate and initialize a fresh view.
        view = null;
        super.onDestroyView();
    }

    @Override
    public void onSubFinish() {
        dismissDialog();
    }

    @Override
    public void onSubStart(String... data) {
        // Same unpacking as the activity: the first argument is the title and the second is the
        // message.
        String title = data.length > 0 ? data[0] : null;
        String msg = data.length > 1 ? data[1] : null;
        showProgressDialog(title, msg);
    }
}
