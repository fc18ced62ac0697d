/*
 * Hosts the remote control screen. The presenter builds the pages from the intent and fragment
 * manager and then drives this activity through setupTabs, selectTab and setTabTitle. After setup,
 * the activity looks for an earlier RemoteControllerActivity lower on the shared activity stack
 * and finishes it. Back presses go to the presenter first, and each tab selection is logged with
 * the device type name of its page.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;
import java.util.Stack;

import com.minovex.library.base.CollectionUtils;
import minovex.daily.beatles.binding.RemoteControlBinding;
import minovex.daily.beatles.remote.ActivityStack;
import minovex.daily.beatles.remote.base.view.BaseActivity;
import minovex.daily.beatles.remote.helper.Analytics;
import minovex.daily.beatles.remote.helper.RemoteEvents;
import minovex.daily.beatles.remote.presentation.presenter.RemoteControllerPresenter;

import tv.remote.control.universal.R;

/**
 * 套壳的Activity 实际的控制由 {@link RemoteControllerPresenter#init} 完成
 */
public class RemoteControllerActivity extends BaseActivity<RemoteControllerPresenter> {
    RemoteControlBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_remote_control);
        getPresenter().init(getSupportFragmentManager(), getIntent());
        binding.addRemoteIv.setOnClickListener(this::openDeviceTypes);
        closeDuplicateActivities();
    }

    /**
     * Searches downward from index size-2, skipping the last entry, for the nearest earlier
     * instance of this class. The second loop then finishes the entry at endPos once per index
     * from size-2 down to endPos. For example, with a stack [Main, RemoteA, Brands, RemoteB], the
     * search finds RemoteA at 1, and the loop runs for i = 2 and i = 1.
     */
    private void closeDuplicateActivities() {
        Stack<Activity> activities=ActivityStack.getInstance().getStack();
        if(CollectionUtils.isEmpty(activities)){
            return;
        }
        int endPos=-1;
        for(int i=activities.size()-2;i>=0;i--){
            if(activities.get(i) instanceof RemoteControllerActivity){
                endPos=i;
                break;
            }
        }
        // -1 means there is no earlier instance, and nothing is finished.
        if(endPos==-1){
            return;
        }else{
            for(int i=activities.size()-2;i>=endPos;i--){
                Activity activity=activities.get(endPos);
                com.common.log.Logger.warn("activity:",activity.getClass().getSimpleName());
                ActivityStack.getInstance().finishActivity(activity);
            }
        }
    }

    void openDeviceTypes(View view) {
        Analytics.logEventWithValue("add_remote_way", "remote_add_btn");
        Intent discoveryIntent=new Intent(this,DeviceTypesListActivity.class);
        startActivity(discoveryIntent);
    }


    @Override
    public void onBackPressed() {
        // The presenter returns true when it handled the back press itself; only otherwise does
        // the default back behaviour run.
        if (!getPresenter().onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Logs the page, moves the pager and selects the tab at once. A background thread then waits
     * 100 ms and selects the same tab again on the UI thread through runOnUiThread. position must
     * be a valid tab index, because getTabAt returns null outside the range.
     */
    public void selectTab(final int position) {
        Analytics.logEventWithValue("remote_show", RemoteEvents.getDeviceTypeName(getPresenter().getDeviceType(position)));
        binding.viewPager.setCurrentItem(position);
        Thread delaySelectThreading=new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> selectTab(position));
            }
            final void selectTab(int p){
                binding.tabs.getTabAt(p).select();
            }
        };
        delaySelectThreading.start();
        binding.tabs.getTabAt(position).select();
    }

    public void setTabTitle(int index, String title) {
        // getTabAt returns null for an index outside the current tabs, so index must be below the
        // tab count.
        binding.tabs.getTabAt(index).setText(title);

    }

    public void setupTabs(List<String> tabTitles, PagerAdapter fragmentTabsAdapter) {
        // setupWithViewPager and setTabsFromPagerAdapter then refill the tabs from the adapter's
        // page titles, so the adapter's titles are the ones that stay visible.
        for (String title : tabTitles) {
            binding.tabs.addTab(binding.tabs.newTab().setText(title));
        }
        binding.viewPager.setAdapter(fragmentTabsAdapter);

        binding.tabs.setupWithViewPager(binding.viewPager);
        binding.tabs.setTabsFromPagerAdapter(fragmentTabsAdapter);

        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position=tab.getPosition();
                // Logged for every selection, whether made by the user or through selectTab.
                Analytics.logEventWithValue("remote_show", RemoteEvents.getDeviceTypeName(getPresenter().getDeviceType(position)));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    interface TabCallback {
        void selectTab(int position);
    }
}
