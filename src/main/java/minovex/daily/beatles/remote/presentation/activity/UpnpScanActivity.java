/*
 * Lists devices found on the local network and pairs with one or reopens it. onCreate loads the
 * UUIDs already stored in LanDescDao, registers one binder per item class on a MultiTypeAdapter
 * over the shared items list, and asks the presenter to scan; onDevicesFound replaces the list and
 * shows a WifiMessage when it is empty. A tap on a device either reopens the stored remote for a
 * known UUID or runs pairDevice, whose status callback may save the device and open
 * RemoteControllerActivity, or ask for confirmation or a code through a dialog that pairs again.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import me.drakeet.multitype.MultiTypeAdapter;
import minovex.daily.beatles.binding.UpnpScanBinding;
import minovex.daily.beatles.remote.ActivityStack;
import minovex.daily.beatles.remote.FontManager;
import minovex.daily.beatles.remote.base.view.BaseActivity;
import minovex.daily.beatles.remote.brandtag.EmptyMessage;
import minovex.daily.beatles.remote.brandtag.EmptyStateAdapter;
import minovex.daily.beatles.remote.brandtag.LanEmitterAdapter;
import minovex.daily.beatles.remote.brandtag.NoLanDeviceAdapter;
import minovex.daily.beatles.remote.brandtag.NoWifiAdapter;
import minovex.daily.beatles.remote.brandtag.NoWifiItem;
import minovex.daily.beatles.remote.brandtag.WifiMessage;
import minovex.daily.beatles.remote.data.db.LanDescDao;
import minovex.daily.beatles.remote.data.db.RemoteControllerDao;
import minovex.daily.beatles.remote.data.entity.LANDescEntity;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;
import minovex.daily.beatles.remote.presentation.presenter.UpnpScanPresenter;
import minovex.daily.beatles.urc.remotelibrary.DeviceScanner;
import minovex.daily.beatles.urc.remotelibrary.transport.network.RemoteDevice;

import tv.remote.control.universal.R;

public class UpnpScanActivity extends BaseActivity<UpnpScanPresenter> implements View.OnClickListener {

    private UpnpScanBinding binding;

    private MultiTypeAdapter adapter;
    /**
     * Backing list of the adapter; it is changed in place and never reassigned, because the
     * adapter was built over this exact list.
     */
    private List<Object> items = new ArrayList<>();
    private DeviceScanner deviceManager;
    /**
     * UUIDs that already have a stored LAN description, read once in onCreate; a device saved
     * while this screen is open is not added to it.
     */
    private List<String> knownUuids;

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Rescan action for the WifiMessage row: starts a new scan through the presenter.
     */
    private void onScanClick(View view) {
        getPresenter().scanDevices();
    }

    private void openExistingRemote(String uuid) {
        RemoteControllerDao remoteControllerDao = new RemoteControllerDao();

        // Looks up the remote by LAN UUID; a UUID may be in knownUuids and still have no remote
        // entry, in which case only a toast appears.
        RemoteControllerEntity remoteControllerEntity = remoteControllerDao.getByLanUuid(uuid);
        if (remoteControllerEntity == null) {
            Toast.makeText(this, "ip exists", Toast.LENGTH_SHORT).show();
        } else {
            Stack<Activity> stack = ActivityStack.getInstance().getStack();

            // Finish the two topmost activities before opening the remote
            try {
                // With fewer than two activities on the stack, pop throws and the exception is
                // caught, so the remote still opens.
                stack.pop().finish();
                stack.pop().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(this, RemoteControllerActivity.class);
            // remote_id and desc_id both carry getDescId, while local_urc_id carries the remote's
            // own row id.
            intent.putExtra("remote_id", remoteControllerEntity.getDescId());
            intent.putExtra("drand_name", remoteControllerEntity.getShowName());
            intent.putExtra("device_type", remoteControllerEntity.getDeviceType());
            intent.putExtra("local_urc_id", remoteControllerEntity.getId());
            intent.putExtra("remote_type", remoteControllerEntity.getDescType());
            intent.putExtra("desc_id", remoteControllerEntity.getDescId());

            startActivity(intent);
        }
    }

    private void showPairConfirmDialog(RemoteDevice device) {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_pair_confirm_edit, null);

        new AlertDialog.Builder(UpnpScanActivity.this)
                .setTitle(R.string.dialog_title_pair_tv)
                .setView(v)
                .setPositiveButton(R.string.pair, DeviceConfirmListener.create(this, device))
                .setNegativeButton(R.string.cancel, CancelListener.getInstance())
                .show();
    }

    /**
     * The list is rebuilt on the calling thread but the adapter is notified through runOnUiThread,
     * so the refresh runs on the UI thread whichever thread delivers results. Example: an empty
     * result leaves one WifiMessage holding the current SSID, drawn by NoLanDeviceAdapter with
     * onScanClick as its action.
     */
    public void onDevicesFound(List<Object> remoteDevices) {
        items.clear();
        items.addAll(remoteDevices);

        if(items.size() == 0) {
            items.add(new WifiMessage(deviceManager.getSsid()));
        }

        runOnUiThread(this::refreshAdapter);
    }

    static void cancel(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void pairDevice(RemoteDevice device, String... auth) {
        // Calls onSubStart with Pairing, then asks the device for its status with the given auth
        // values; the answer arrives in onPairChoice.
        onSubStart("Pairing");
        device.reportStatus(choice -> onPairChoice(auth, device, choice), auth);
    }

    /**
     * 0 means the device accepted: save and open. 1 asks for pairing confirmation, 2 asks for a
     * code; other values only end the progress state.
     */
    private void onPairChoice(String[] auth, RemoteDevice device, int choice) {
        if (choice == 0) {
            // Auth values are stored joined by #: auth {"1234"} saves 1234, {"a", "b"} saves a#b,
            // and no auth saves an empty string.
            if (auth == null || auth.length == 0) {
                saveAndOpenRemote(device, "");
            } else {
                saveAndOpenRemote(device, Joiner.on("#").join(auth));
            }
        } else if (choice == 1) {
            showPairConfirmDialog(device);
        } else if (choice == 2) {
            showAuthDialog(device);
        }
        // Runs for every choice, including after a dialog has been shown.
        onSubFinish();
    }

    /**
     * Unlike openExistingRemote, this creates no RemoteControllerEntity and sets no local_urc_id;
     * descId is read after lanDao.add, so desc_id is whatever id the entity holds once it has been
     * added.
     */
    private void saveAndOpenRemote(RemoteDevice device, String authString) {
        Intent intent = new Intent(UpnpScanActivity.this, RemoteControllerActivity.class);

        LANDescEntity lanDescEntity = new LANDescEntity();
        lanDescEntity.setIp(device.getIp());
        lanDescEntity.setType(device.getType());
        lanDescEntity.setUuid(device.getUuid());
        lanDescEntity.setSsid(device.getSsid());
        lanDescEntity.setAuthString(authString);

        LanDescDao lanDao = new LanDescDao();
        lanDao.add(lanDescEntity);
        int descId = lanDescEntity.getId();

        intent.putExtra("drand_name", device.getName());
        intent.putExtra("device_type", device.getDeviceType());
        intent.putExtra("remote_type", RemoteControllerEntity.DESC_TYPE_LAN);
        intent.putExtra("desc_id", descId);

        startActivity(intent);
    }

    /**
     * Pairs again with the EditText's text at press time as the single auth value, so a later
     * choice 0 saves exactly that text; the dialog and button value are unused.
     */
    void pairWithTypedAuth(RemoteDevice device, EditText passwordEdit, DialogInterface dialogInterface, int i) {
        pairDevice(device, passwordEdit.getText().toString());
    }

    /**
     * Pairs again with an empty auth array, so a later choice 0 saves an empty auth string; the
     * dialog and button value are unused.
     */
    void pairWithoutAuth(RemoteDevice device, DialogInterface dialogInterface, int i) {
        pairDevice(device);
    }

    private void showAuthDialog(RemoteDevice device) {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_rename_edit, null);
        // The field itself, not its text, goes to the positive-button listener, because the dialog
        // has not been shown or typed into yet.
        EditText editText = v.findViewById(R.id.edit);

        new AlertDialog.Builder(UpnpScanActivity.this)
                .setTitle(R.string.dialog_title_pair_tv)
                .setView(v)
                .setPositiveButton(R.string.pair, AuthConfirmListener.create(this, device, editText))
                .setNegativeButton(R.string.cancel, DismissListener.getInstance())
                .show();
    }

    @Override
    public void onClick(View view) {
        // The clicked view's tag is read as the device UUID; a known UUID reopens the stored
        // remote instead of pairing again.
        String uuid = (String) view.getTag();
        if (knownUuids.contains(uuid)) {
            openExistingRemote(uuid);
            return;
        }

        RemoteDevice device = deviceManager.getDevice(uuid);
        // The scanner may no longer know the UUID, for example after a network change, so the tap
        // ends with a toast.
        if (device == null) {
            Toast.makeText(this, "wifi has changed, please retry later.", Toast.LENGTH_SHORT).show();
            return;
        }

        pairDevice(device);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_upnp_scan);
        deviceManager = DeviceScanner.getInstance();
        knownUuids = new LanDescDao().uuidList();

        binding.toolbar.setTitle(getString(R.string.activity_wifi_scan));
        FontManager.getInstance().applyTypeface(this, binding.toolbar, "urc-font");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Rows are chosen by item class: RemoteDevice rows get this activity, and WifiMessage rows
        // get onScanClick for rescans.
        adapter = new MultiTypeAdapter(items);
        adapter.register(RemoteDevice.class, new LanEmitterAdapter(this));
        adapter.register(EmptyMessage.class, new EmptyStateAdapter());
        adapter.register(NoWifiItem.class, new NoWifiAdapter());
        adapter.register(WifiMessage.class, new NoLanDeviceAdapter(UpnpScanActivity.this::onScanClick));

        binding.mainContent.setLayoutManager(new LinearLayoutManager(this));
        binding.mainContent.setAdapter(adapter);
        // Scanning starts last, once adapter, items and deviceManager exist, since onDevicesFound
        // uses all three.
        getPresenter().scanDevices();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Static dismiss hook for the auth dialog's cancel listener.
     */
    static void dismiss(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
