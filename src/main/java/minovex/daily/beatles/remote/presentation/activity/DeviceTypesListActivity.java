/*
 * Lists device types in a two-column grid and offers a way into the UPnP scan screen. onStart asks
 * the presenter for data every time the screen becomes visible, and the results arrive through
 * showDeviceTypes. EmptyItem entries render as a scan button and TextItem entries as section tags,
 * and both take a full row. When launched with "start-from-splash", onCreate also asks the
 * presenter to check for IR, and showConfirmDialog can then offer the scan screen.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.remote.FontManager;
import minovex.daily.beatles.remote.base.view.BaseActivity;
import minovex.daily.beatles.remote.brandtag.BrandTypeTagAdapter;
import minovex.daily.beatles.remote.brandtag.DeviceScanAdapter;
import minovex.daily.beatles.remote.brandtag.DeviceTypeAdapter;
import minovex.daily.beatles.remote.brandtag.EmptyItem;
import minovex.daily.beatles.remote.brandtag.TextItem;
import minovex.daily.beatles.remote.data.entity.DeviceTypeEntity;
import minovex.daily.beatles.remote.presentation.presenter.DeviceTypesListPresenter;

import tv.remote.control.universal.R;

public class DeviceTypesListActivity extends BaseActivity<DeviceTypesListPresenter> {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private me.drakeet.multitype.MultiTypeAdapter adapter;

    /**
     * One list is shared by the adapter and the span lookup, so both see the same positions.
     */
    private ArrayList<Object> items = new ArrayList();


    private void startIrCheck() {
        getPresenter().checkIr();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_type);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_select_deivce_type);
        FontManager.getInstance().applyTypeface(this, toolbar, "urc-font");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adapter = new me.drakeet.multitype.MultiTypeAdapter(items);
        adapter.register(DeviceTypeEntity.class, new DeviceTypeAdapter());
        DeviceScanAdapter deviceScanAdapter = new DeviceScanAdapter();
        deviceScanAdapter.setClickListener(this::openUpnpScan);
        adapter.register(EmptyItem.class, deviceScanAdapter);
        adapter.register(TextItem.class, new BrandTypeTagAdapter());

        recyclerView = findViewById(R.id.main_content);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // EmptyItem and TextItem rows take both of the 2 spans; each device type takes 1,
                // which fits two per row.
                return (items.get(position) instanceof EmptyItem || items.get(position) instanceof TextItem) ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        // Only the splash path sets this flag (default false), so the IR check runs only on that
        // launch.
        boolean startFromSplash = getIntent().getBooleanExtra("start-from-splash", false);
        if (startFromSplash) {
            startIrCheck();
        }
    }

    final void openUpnpScan(View view) {
        Intent intent = new Intent(this, UpnpScanActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, not only on creation, so the grid is reloaded whenever the
        // user comes back to this screen.
        getPresenter().initData();
    }

    final void openUpnpScanOnConfirm(DialogInterface dialog, int which) {
        Intent intent = new Intent(this, UpnpScanActivity.class);
        startActivity(intent);
        dialog.dismiss();
    }

    /**
     * title and text are string resource ids. "YES" opens the scan screen and then dismisses the
     * dialog; "No" only dismisses it.
     */
    public void showConfirmDialog(int title, int text) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(text)
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("YES", this::openUpnpScanOnConfirm)
                .show();
    }

    static void dismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public void showDeviceTypes(List<?> deviceTypeList, boolean isFilter) {
        // With isFilter false the grid is replaced; with true the new entries are appended after
        // the current ones.
        if (!isFilter) {
            items.clear();
        }
        items.addAll(deviceTypeList);
        adapter.notifyDataSetChanged();
    }
}
