/*
 * Runs the remote-controller activity's tab pager. init reads the launching intent's extras and
 * asks the model for the saved remotes, and loadLabelComplete turns each one into a
 * RemoteControlFragment tab. When the activity is opened for a new remote (local_urc_id 0), an
 * unsaved entity built from the extras is appended as the last tab and selected. The presenter is
 * registered on EventBus from construction until destroy, so rename posts from the fragments
 * update the tab titles. onBackPressed uses isSave and that last tab to offer saving the new
 * remote before leaving.
 */
package minovex.daily.beatles.remote.presentation.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.remote.base.presenter.BasePresenter;
import minovex.daily.beatles.remote.data.db.LanDescDao;
import minovex.daily.beatles.remote.data.entity.LANDescEntity;
import minovex.daily.beatles.remote.data.entity.MyRemoteEntity;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;
import minovex.daily.beatles.remote.helper.Analytics;
import minovex.daily.beatles.remote.presentation.activity.MainActivity;
import minovex.daily.beatles.remote.presentation.activity.RemoteControllerActivity;
import minovex.daily.beatles.remote.presentation.pager.FragmentTabsAdapter;
import minovex.daily.beatles.remote.presentation.fragment.RemoteControlFragment;
import minovex.daily.beatles.remote.presentation.model.RemoteControllerModel;
import minovex.daily.beatles.remote.subscriber.RemoteSubscriber;
import minovex.daily.beatles.remote.tabs.TabInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteControllerPresenter extends BasePresenter<RemoteControllerActivity, RemoteControllerModel> {
    private int deviceType;

    private int remoteId;
    private String remoteName;

    FragmentTabsAdapter adapter;
    FragmentManager fm;
    List<MyRemoteEntity> tabList = new ArrayList<>();
    List<String> tabStrings = new ArrayList<>();
    /**
     * Tab to select after loading: the saved remote whose id matches localUrcId, or the new last
     * tab.
     */
    private int currentSelect;
    /**
     * Id of the saved remote to open; 0 means a new remote is being added.
     */
    private int localUrcId;
    private int descType;
    private int descId;
    /**
     * Whether the new remote counts as saved. It is set for LAN remotes when they are created and
     * by any rename event.
     */
    private boolean isSave = false;

    public RemoteControllerPresenter(Context context) {
        super(context);
        EventBus.getDefault().register(this);
    }

    private RemoteSubscriber getSubscriber() {
        return new RemoteSubscriber<List<MyRemoteEntity>>() {
            @Override
            public void onNext(List<MyRemoteEntity> list) {
                loadLabelComplete(list);
            }
        };
    }

    private void loadLabelComplete(List<MyRemoteEntity> list) {
        tabList.clear();
        tabList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            // The loop does not break, so the last match wins. With no match, currentSelect keeps
            // its earlier value, which is 0 on the first load.
            if (list.get(i).getId() == localUrcId) {
                currentSelect = i;
            }
        }
        if (localUrcId == 0) {
            Analytics.logEvent("add_remote");
            MyRemoteEntity entity = new MyRemoteEntity();
            entity.setDeviceType(deviceType);
            entity.setName(remoteName);
            entity.setRemoteId(remoteId);
            entity.setDescType(descType);
            entity.setDescId(descId);
            // A LAN remote copies its connection target from the stored LAN description and counts
            // as saved straight away. If the description is missing, the target fields stay unset.
            if (descType == RemoteControllerEntity.DESC_TYPE_LAN) {
                isSave = true;
                LanDescDao descDao = new LanDescDao();
                LANDescEntity desc = descDao.get(descId);
                if (desc != null) {
                    entity.setTargetHost(desc.getIp());
                    entity.setTargetSt(desc.getType());
                    entity.setTargetUuid(desc.getUuid());
                    entity.setTargetSsid(desc.getSsid());
                    entity.setTargetAuth(desc.getAuthString());
                }
            }

            tabList.add(entity);
            currentSelect = tabList.size() - 1;
        }

        // Titles are appended in tab order, so index i of tabStrings names tab i.
        for (MyRemoteEntity entity : tabList) {
            tabStrings.add(entity.getName());
        }
        getView().setupTabs(tabStrings, getPagerAdapter());
        getView().selectTab(currentSelect);
    }


    private void loadLabelList() {
        addSubscription(getModel().getDeviceList().subscribe(getSubscriber()));
    }

    @Override
    public void destroy() {
        super.destroy();
        EventBus.getDefault().unregister(this);
    }

    public int getDeviceType(int position) {
        return tabList.get(position).getDeviceType();
    }

    public PagerAdapter getPagerAdapter() {
        // Built only on the first call, from the tabs present at that time; later calls return the
        // same adapter.
        if (adapter == null) {
            adapter = new FragmentTabsAdapter(fm);
            adapter.setTitles(tabStrings);
            ArrayList<Fragment> fragments = new ArrayList<>();
            for (MyRemoteEntity remoteEntity : tabList) {
                Fragment f = RemoteControlFragment.newInstance(remoteEntity);
                fragments.add(f);
            }
            adapter.setFragments(fragments);
        }

        return adapter;
    }

    public void init(final FragmentManager fm, Intent intent) {
        this.fm = fm;
        remoteName = intent.getStringExtra("drand_name");
        descType = intent.getIntExtra("remote_type", 0);
        deviceType = intent.getIntExtra("device_type", 0);
        localUrcId = intent.getIntExtra("local_urc_id", 0);
        remoteId = intent.getIntExtra("remote_id", 0);
        descId = intent.getIntExtra("desc_id", 0);
        isSave = false;
        loadLabelList();
    }


    /**
     * Returns true when the back press is handled here. Opening an existing remote never
     * intercepts. For a new remote that is already saved, the app goes to MainActivity. Otherwise
     * the new last tab is selected and a rename (save) dialog is shown, unless that tab shows the
     * empty view.
     */
    public boolean onBackPressed() {
        if (localUrcId != 0) {
            return false;
        } else {
            if (isSave) {
                getView().startActivity(new Intent(getContext(), MainActivity.class));
                return true;
            } else if (adapter == null) {
                // The remotes are still loading, so there is no tab to save yet.
                return false;
            } else {
                getView().selectTab(adapter.getCount() - 1);
                RemoteControlFragment fragment = (RemoteControlFragment) adapter.getFragment(adapter.getCount() - 1);
                if (fragment.isShowingEmpty()) {
                    return false;
                }
                fragment.showRenameDialog(true);
                return true;
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void urcRenameEvent(TabInfo tabInfo) {
        // The sender's fragment is looked up in the adapter to find which title to replace; that
        // tab then counts as saved.
        int index = adapter.getFragments().indexOf(tabInfo.fragment);
        tabStrings.remove(index);
        tabStrings.add(index, tabInfo.title);
        getView().setTabTitle(index, tabInfo.title);
        isSave = true;
    }


}
