/*
 * Home screen that lists saved remotes in a three-column grid, with a navigation drawer, an add
 * button and per-item rename and delete. The presenter reloads the list on every onResume and
 * passes it to showItems, which rewrites the shared items list. Tapping an item opens the remote
 * screen with the entity's ids. A long press opens a rename/delete menu whose choices lead to
 * dialogs that call back into the presenter. On a first launch it also opens the device type
 * screen straight away.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.binding.MainBinding;
import minovex.daily.beatles.remote.FontManager;
import minovex.daily.beatles.remote.base.view.BaseActivity;
import minovex.daily.beatles.remote.brandtag.BrandTypeTagAdapter;
import minovex.daily.beatles.remote.brandtag.EmptyMessage;
import minovex.daily.beatles.remote.brandtag.EmptyStateAdapter;
import minovex.daily.beatles.remote.brandtag.RemoteControllerAdapter;
import minovex.daily.beatles.remote.brandtag.TextItem;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;
import minovex.daily.beatles.remote.helper.Analytics;
import minovex.daily.beatles.remote.presentation.presenter.MainPresenter;

import tv.remote.control.universal.R;

public class MainActivity extends BaseActivity<MainPresenter> implements RemoteControllerAdapter.Listener {
    private MainBinding binding;
    private me.drakeet.multitype.MultiTypeAdapter adapter;
    /**
     * Assigned in onCreate after the span lookup is declared. This works because the lookup reads
     * items only when the grid lays out, and the list exists by then.
     */
    private List<Object> items;
    private android.support.v7.app.ActionBarDrawerToggle drawerToggle;

    /**
     * With isFilter false the list is replaced; with true rows are appended. A null or empty input
     * adds a full-width EmptyMessage with the warning text, so an empty load with isFilter false
     * leaves exactly one placeholder.
     */
    public void showItems(List entities, boolean isFilter) {
        if (!isFilter) {
            items.clear();
        }
        if (entities != null) {
            items.addAll(entities);
        }
        if (entities == null || entities.size() == 0) {
            items.add(new EmptyMessage(getString(R.string.warning_empty_content)));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 点击具体项
     */
    @Override
    public void onItemClick(RemoteControllerEntity remoteControllerEntity) {
        Analytics.logEventWithValue("add_remote_way", "fab_add_btn");
        Intent remoteIntent = new Intent(this, RemoteControllerActivity.class);
        // Both "remote_id" and "desc_id" carry the desc id, while "local_urc_id" carries the saved
        // entity's own id.
        remoteIntent.putExtra("remote_id", remoteControllerEntity.getDescId());
        remoteIntent.putExtra("drand_name", remoteControllerEntity.getShowName());
        remoteIntent.putExtra("device_type", remoteControllerEntity.getDeviceType());
        remoteIntent.putExtra("local_urc_id", remoteControllerEntity.getId());
        remoteIntent.putExtra("remote_type", remoteControllerEntity.getDescType());
        remoteIntent.putExtra("desc_id", remoteControllerEntity.getDescId());
        startActivity(remoteIntent);
    }

    @Override
    public void onItemLongClick(RemoteControllerEntity remoteControllerEntity) {
        Analytics.logEvent("homepage_remote_edit_show");
        // The menu order defines the indexes onItemMenuClick expects: 0 is rename, 1 is delete.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setItems(new String[]{getString(R.string.rename), getString(R.string.delete)},
                        (dialog, which) -> onItemMenuClick(remoteControllerEntity, dialog, which))
                .show();
    }

    void openDeviceTypes(View view) {
        Intent discoveryIntent=new Intent(this,DeviceTypesListActivity.class);
        startActivity(discoveryIntent);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the drawer toggle icon in step with the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.toolbar.setTitle(R.string.activity_main_title);
        FontManager.getInstance().applyTypeface(this, binding.toolbar, "urc-font");
        setSupportActionBar(binding.toolbar);

        // The two string ids serve as the toggle's accessibility descriptions for the open and
        // close states.
        drawerToggle = new android.support.v7.app.ActionBarDrawerToggle(this, binding.drawer, binding.toolbar, R.string.app_name, R.string.app_name);
        drawerToggle.setDrawerIndicatorEnabled(true);
        binding.drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Returning true consumes every touch on the drawer panel, so taps on its empty space go
        // no further.
        binding.leftDrawer.setOnTouchListener((v, event) -> true);

        binding.fab.setOnClickListener(this::openDeviceTypes);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // EmptyMessage and TextItem rows take all 3 columns; each remote takes one cell.
                return (items.get(position) instanceof EmptyMessage || items.get(position) instanceof TextItem) ? 3 : 1;
            }
        });

        binding.mainContent.setLayoutManager(gridLayoutManager);

        items = new ArrayList<>();

        adapter = new me.drakeet.multitype.MultiTypeAdapter(items);
        adapter.register(EmptyMessage.class, new EmptyStateAdapter());
        adapter.register(TextItem.class, new BrandTypeTagAdapter());
        RemoteControllerAdapter remoteControllerAdapter = new RemoteControllerAdapter();
        remoteControllerAdapter.setListener(this);
        adapter.register(RemoteControllerEntity.class, remoteControllerAdapter);
        binding.mainContent.setAdapter(adapter);

        binding.aboutMe.setOnClickListener(this::onAboutClick);

        checkFirstLaunch(getIntent());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing again after onCreate lets the indicator match a drawer state restored from
        // savedInstanceState.
        drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here on each resume picks up remotes added, renamed or deleted since the
        // screen was last shown.
        getPresenter().prepareData();
    }

    private void checkFirstLaunch(Intent intent) {
        boolean firstLaunch = intent.getBooleanExtra("first-launch", false);
        // The "first-launch" extra defaults to false. It is forwarded as "start-from-splash" so
        // the device type screen runs its IR check.
        if (firstLaunch) {
            Intent deviceTypesIntent = new Intent(this, DeviceTypesListActivity.class);
            deviceTypesIntent.putExtra("start-from-splash", true);
            startActivity(deviceTypesIntent);
        }
    }

    void onAboutClick(View view) {
        showAboutDialog();
    }

    public void showAboutDialog() {
        binding.drawer.closeDrawers();
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(R.string.aboutme_title)
                .setMessage(getString(R.string.aboutme_message, "1.0.2", String.valueOf(3)))
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    final void renameRemote(int id,
                            EditText editText, DialogInterface dialog, int which) {
        // The text is sent as typed, even when empty; any check on the new name is left to the
        // presenter.
        getPresenter().rename(id, editText.getText().toString());
    }

    public void showRenameDialog(final int id, String oldName) {
        // Inflated with a null root because the dialog supplies the parent through setView; the
        // field starts with the old name.
        View dv = LayoutInflater.from(this).inflate(
                R.layout.dialog_rename_edit, null);
        final EditText et = dv.findViewById(R.id.edit);
        et.setText(oldName);
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(R.string.rename)
                .setView(dv)
                .setPositiveButton(R.string.ok, (dialog, which) -> renameRemote(id, et, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();

    }

    public void showDeleteConfirm(final int id) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(R.string.dialog_content_delete_confirm)
                .setPositiveButton(R.string.ok, (dialog, which) -> deleteRemote(id, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * which is the menu index from onItemLongClick. Any index other than 0 or 1 does nothing, but
     * the menu is still dismissed.
     */
    void onItemMenuClick(RemoteControllerEntity remoteEntity, DialogInterface dialog, int which) {
        int ruid = remoteEntity.getId();
        switch (which) {
            case 0:
                showRenameDialog(ruid, remoteEntity.getShowName());
                break;
            case 1:
                showDeleteConfirm(ruid);
                break;
        }
        dialog.dismiss();
    }

    void deleteRemote(int ruid,
                              DialogInterface dialog, int which) {
        // The delete is requested as soon as the user confirms; the list refreshes only when the
        // presenter calls showItems.
        getPresenter().delete(ruid);
    }

    static void dismissDialog2(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void dismissDialog3(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void dismissDialog5(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static boolean ignoreTouch(View view, MotionEvent event) {
        return true;
    }

}
