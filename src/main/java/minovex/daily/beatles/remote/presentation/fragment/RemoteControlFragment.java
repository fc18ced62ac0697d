/*
 * Shows one remote control screen. newInstance stores the remote entity in the arguments,
 * createPresenter reads it back to choose a presenter, and initView passes the same arguments to
 * that presenter's init. Content is swapped through showRemoteView and showEmptyView. A pairing
 * snackbar carries done and close icons whose listeners call back into onPairSucceeded and
 * onPairFailed. Success opens a rename dialog whose buttons either save the name or cancel, and
 * either choice may also finish the activity. Both snackbars are kept in fields so they can be
 * dismissed when the fragment stops being visible to the user.
 */
package minovex.daily.beatles.remote.presentation.fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.SnackbarContentLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import minovex.daily.beatles.binding.RemoteFragmentBinding;
import minovex.daily.beatles.mvp.presenter.MvpPresenter;
import minovex.daily.beatles.remote.base.view.BaseFragment;
import minovex.daily.beatles.remote.data.entity.MyRemoteEntity;
import minovex.daily.beatles.remote.helper.Analytics;
import minovex.daily.beatles.remote.helper.DimenUtils;
import minovex.daily.beatles.remote.helper.RemoteEvents;
import minovex.daily.beatles.remote.keys.KeyView;
import minovex.daily.beatles.remote.presentation.presenter.RemoteControllerFragmentAcPresenter;
import minovex.daily.beatles.remote.presentation.presenter.RemoteControllerFragmentPresenter;

import tv.remote.control.universal.R;

public class RemoteControlFragment extends BaseFragment {
    /**
     * Set in getRootView. Every method that touches remoteView depends on getRootView having run
     * first.
     */
    private RemoteFragmentBinding binding;
    /**
     * Becomes true in showEmptyView and false in showRemoteView. Callers read it through
     * isShowingEmpty.
     */
    private boolean showingEmpty  = false;
    /**
     * Holds only the most recent snackbar of each kind. Each new one overwrites the field, so the
     * dismiss methods reach only the latest.
     */
    private Snackbar infoBar;
    private Snackbar actionBar;
    /**
     * The "urc_entity" key must match the lookup in createPresenter, or the entity is not found
     * and the default presenter is chosen.
     */
    public static RemoteControlFragment newInstance(MyRemoteEntity entity)
    {
        Bundle bundle = new Bundle();
        RemoteControlFragment fragment = new RemoteControlFragment();
        bundle.putParcelable("urc_entity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The position is turned into a device type name for the "pair_rate" event. The presenter then
     * advances to the next remote, and the action snackbar is hidden last.
     */
    void onPairFailed(int position, View v)
    {
        Analytics.logEventWithParams("pair_rate", RemoteEvents.getDeviceTypeName(position), "fail");
        getPresenter().nextRemote();
        dismissActionBar();
    }

    /**
     * When the fragment is detached (getActivity is null), nothing is saved and nothing is
     * finished. The field is read at click time, so the user's edits are what reach saveURC.
     */
    final void onSaveNameClick(EditText edit, boolean finish, DialogInterface dialog, int which)
    {
        if(getActivity() != null)
        {
            getPresenter().saveURC(edit.getText().toString());
            if(finish)
            {
                getActivity().finish();
            }
        }

    }

    /**
     * Only finishes the activity, and only when asked. The dialog closes on its own, as
     * AlertDialog buttons dismiss it.
     */
    final void onDialogCancel(boolean finish, DialogInterface dialog, int which)
    {
        if(getActivity() != null && finish)
        {
            getActivity().finish();
        }
    }
    /**
     * Passes false so the activity stays open after the user names the remote.
     */
    final void onPairSucceeded(int position, View v)
    {
        Analytics.logEventWithParams("pair_rate", RemoteEvents.getDeviceTypeName(position), "succeed");
        showRenameDialog(false);
        dismissActionBar();

    }

    public void showEmptyView()
    {
        showingEmpty = true;
        // Inflated against remoteView for its layout params but not attached yet. It is added only
        // after the old content is cleared.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_urc_empty, binding.remoteView, false);
        binding.remoteView.removeAllViews();
        binding.remoteView.addView(v);
    }

    public void showSnackbarRes(int resId, int length)
    {
        showInfoSnackbar(getString(resId), length);
    }

    public void showActionSnackbar(int position, String msg)
    {
        // LENGTH_INDEFINITE keeps the bar up until the user picks an icon or dismissActionBar
        // runs.
        actionBar = Snackbar.make(binding.remoteView, msg, Snackbar.LENGTH_INDEFINITE);
        final Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) actionBar.getView();
        layout.setBackgroundColor(getResources().getColor(R.color.key_view_pressed));
        ViewCompat.setElevation(layout, DimenUtils.dpToPx(getContext(), 4.0F));
        // The content layout holds the message text and the action button. The icon indexes are
        // chosen against that order: children [text, action] become [close, text, action] after
        // insertion at 0, then [close, text, done, action] after insertion at 2.
        SnackbarContentLayout content = (SnackbarContentLayout) layout.getChildAt(0);
        TextView txt = content.findViewById(R.id.snackbar_text);
        if (txt != null) {
            // setTextAlignment exists only from API 17. Older devices keep the default alignment
            // and skip the centring.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                txt.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                txt.setGravity(Gravity.CENTER);
            }
        }

        ImageView imageDone = new ImageView(getContext());
        imageDone.setImageResource(R.drawable.ic_done_white_24dp);
        imageDone.setOnClickListener(PairSucceededListener.create(this, position));

        ImageView imageClose = new ImageView(getContext());
        imageClose.setImageResource(R.drawable.ic_close_white_24dp);
        imageClose.setOnClickListener(PairFailedListener.create(this, position));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;

        content.addView(imageClose, 0, lp);
        content.addView(imageDone, 2, lp);
        actionBar.show();
    }
    public void showInfoSnackbar(String msg, int length)
    {
        // Uses the caller's duration unchanged. showSnackbarRes reaches this method after
        // resolving a string resource.
        infoBar = Snackbar.make(binding.remoteView, msg, length);
        final Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) infoBar.getView();
        layout.setBackgroundColor(Color.parseColor("#FB5899"));
        ViewCompat.setElevation(layout, DimenUtils.dpToPx(getContext(), 4.0F));
        infoBar.show();
    }
    public void showRemoteView(KeyView view, boolean animated)
    {
        showingEmpty = false;
        binding.remoteView.removeAllViews();
        binding.remoteView.addView(view.getView());
        if(animated)
        {
            // Fades remoteView from transparent to opaque over 300 ms. setFillAfter keeps it
            // opaque once the animation ends.
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(300);
            animation.setFillAfter(true);
            binding.remoteView.startAnimation(animation);
        }
    }

    public void showRenameDialog(boolean finish)
    {
        // Inflated with no parent because the dialog supplies the container through setView.
        final View renameView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rename_edit, null);
        final EditText editName = renameView.findViewById(R.id.edit);
        // The field starts with the presenter's current name, so pressing OK without editing saves
        // that name again.
        editName.setText(getPresenter().getShowName());
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.create_urc_save_name)
                .setPositiveButton(R.string.ok, SaveNameListener.create(this, editName, finish))
                .setNegativeButton(R.string.cancel, CloseActivityListener.create(this, finish))
                .setView(renameView).show();
    }

    /**
     * createPresenter gives one of the two remote presenters.
     */
    @Override
    public RemoteControllerFragmentPresenter getPresenter() {
        return (RemoteControllerFragmentPresenter) super.getPresenter();
    }

    public boolean isShowingEmpty()
    {
        return showingEmpty;
    }

    @Override
    public MvpPresenter bindPresenter()
    {
        // Delegates to createPresenter, so each call builds a new presenter.
        return createPresenter();
    }

    public void dismissActionBar()
    {
        if(actionBar != null && actionBar.isShown())
        {
            actionBar.dismiss();
        }
    }
    public void dismissInfoBar()
    {
        if(infoBar != null && infoBar.isShown())
        {
            infoBar.dismiss();
        }
    }
    public  RemoteControllerFragmentPresenter createPresenter()
    {
        // Expects the arguments set by newInstance. A missing entity falls through to the default
        // presenter.
        Bundle bundle = getArguments();
        MyRemoteEntity entity = bundle.getParcelable("urc_entity");
        // Device type 5 gets the air-conditioner presenter
        if (entity != null && entity.getDeviceType() == 5) {
            return new RemoteControllerFragmentAcPresenter(getContext());
        }
        return new RemoteControllerFragmentPresenter(getContext());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remote_contorll, container, false);
        return binding.getRoot();
    }


    @Override
    protected void initView(View rootView) {
        // The presenter receives the same bundle that holds "urc_entity".
        getPresenter().init(getArguments());
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        com.common.log.Logger.info("isToUser:" + isVisibleToUser +  toString());
        // Once the fragment is no longer visible to the user, both snackbars are removed so they
        // do not stay on screen.
        if(!isVisibleToUser){
            dismissActionBar();
            dismissInfoBar();
        }
    }
}
