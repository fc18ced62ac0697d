/*
 * Base activity for the app's MVP screens. On create it records a screen view under its class name
 * and pushes itself onto the shared activity stack, and on destroy it calls the stack's
 * finishActivity for itself. It also acts as RxTransformers.Listener, showing a progress dialog on
 * onSubStart and dismissing it on onSubFinish, and it keeps at most one dialog in its field.
 */
package minovex.daily.beatles.remote.base.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;

import minovex.daily.beatles.mvp.base.activity.MvpActivity;
import minovex.daily.beatles.mvp.presenter.MvpPresenter;
import minovex.daily.beatles.remote.ActivityStack;
import minovex.daily.beatles.remote.helper.Analytics;
import minovex.daily.beatles.remote.helper.RxTransformers;

public class BaseActivity<P extends MvpPresenter>
        extends MvpActivity<P>
        implements RxTransformers.Listener {
    static {
        AppCompatDelegate
                .setCompatVectorFromResourcesEnabled(true);
    }

    private ProgressDialog progressDialog;

    private void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void showProgressDialog(String title, String msg) {
        // A dialog that is still showing is dismissed first, so the field never loses track of a
        // visible dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            dismissDialog();
        }
        // Null title or message are replaced by empty strings before ProgressDialog.show.
        if (title == null) {
            title = "";
        }
        if (msg == null) {
            msg = "";
        }
        progressDialog = ProgressDialog.show(this, title, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackScreen(this.getClass().getSimpleName());
        ActivityStack.getInstance().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().finishActivity(this);
        // The dialog is dismissed before super.onDestroy, so it is not left attached to the window
        // being torn down.
        dismissDialog();
        super.onDestroy();
    }

    @Override
    public void onSubFinish() {
        dismissDialog();
    }

    @Override
    public void onSubStart(String... data) {
        // The first argument is the title and the second is the message, and any further ones are
        // ignored. For example, onSubStart("Loading") gives the title "Loading" and an empty
        // message.
        String title = data.length > 0 ? data[0] : null;
        String msg = data.length > 1 ? data[1] : null;
        showProgressDialog(title, msg);
    }
}
