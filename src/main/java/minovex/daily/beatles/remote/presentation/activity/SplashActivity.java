/*
 * Decides at launch between a first-run guide and MainActivity. Until the guide is marked
 * completed, it shows a three-page, non-looping banner with a skip button; skip or a page button
 * logs the route, marks the guide done and opens main with first-launch true. Later launches open
 * main at once when no remotes are saved, or else restart the interstitial timer, request
 * background ads and post a delayed task that opens main and then shows the splash ad; onDestroy
 * cancels that task.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.minovex.library.ads.AdsManager;
import com.minovex.library.base.CollectionUtils;
import com.minovex.library.base.MainThreadHandler;

import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.binding.SplashBinding;
import minovex.daily.beatles.remote.AppPreferences;
import minovex.daily.beatles.remote.ads.InterstitialTimer;
import minovex.daily.beatles.remote.base.view.BaseActivity;
import minovex.daily.beatles.remote.data.db.RemoteControllerDao;
import minovex.daily.beatles.remote.helper.Analytics;
import minovex.daily.beatles.remote.keys.SplashHolder;

import tv.remote.control.universal.R;

public class SplashActivity extends BaseActivity {

    private SplashBinding binding;
    private View skipButton;
    private RemoteControllerDao remoteControllerDao;
    /**
     * Opens main and shows the splash ad once the wait ends; dropped when the screen is destroyed
     * first.
     */
    private Runnable openMainTask;

    private void onSkipClick(View view) {
        Analytics.logEventWithValue("add_remote_way", "skip");
        onGuideFinished();
    }

    /**
     * Shared by every page holder the banner creates; a click logs first_btn and finishes the
     * guide the same way skip does.
     */
    SplashHolder.OnSplashButtonListener firstButtonListener = new SplashHolder.OnSplashButtonListener() {
        @Override
        public void onSplashButtonClick() {
            Analytics.logEventWithValue("add_remote_way", "first_btn");
            onGuideFinished();
        }
    };

    private void skipToMain() {
        navigateToMain();
    }

    private void setupGuide() {
        setupBanner();

        skipButton = findViewById(R.id.skip);
        skipButton.setVisibility(View.VISIBLE);
        skipButton.setOnClickListener(SplashActivity.this::onSkipClick);
    }

    private void setupBanner() {
        binding.banner.setVisibility(View.VISIBLE);
        // One entry per guide page; the three icons make a three-page guide, so the last page has
        // position 2.
        List<Object> images = new ArrayList<>();
        images.add(R.mipmap.ic_launcher);
        images.add(R.mipmap.ic_launcher_round);
        images.add(R.mipmap.ic_launcher_round);

        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The skip button is hidden on the last guide page
                if (position == 2) {
                    skipButton.setVisibility(View.INVISIBLE);
                } else {
                    skipButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With looping off, the pager stops at page 2 instead of wrapping back to page 0 and
        // showing skip again.
        binding.banner.setCanLoop(false);
        // Each page gets a new SplashHolder wired to firstButtonListener; the two indicator
        // drawables are the normal and focused dots, centred horizontally.
        binding.banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                SplashHolder splashHolder = new SplashHolder();
                splashHolder.setOnSplashButtonListener(firstButtonListener);
                return splashHolder;
            }
        }, images).setPageIndicator(new int[]{com.bigkoo.convenientbanner.R.drawable.ic_page_indicator, com.bigkoo.convenientbanner.R.drawable.ic_page_indicator_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    public void onGuideFinished() {
        // The flag is saved before leaving, so the next launch takes the non-guide branch of
        // onCreate.
        AppPreferences.getInstance().setGuideCompleted();
        openMain(true);
    }

    /**
     * Starts MainActivity with the first-launch extra and finishes the splash, so Back from main
     * does not come back here; the extra is true only on the guide path.
     */
    public void openMain(boolean firstLaunch) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("first-launch", firstLaunch);
        startActivity(intent);
        finish();
    }

    public void navigateToMain() {
        openMain(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackAppLaunch();
        AppPreferences.getInstance().incrementStartCount();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        if (!AppPreferences.getInstance().isGuideCompleted()) {
            setupGuide();
        } else {
            remoteControllerDao = new RemoteControllerDao();

            // With no saved remotes there is no ad wait: main opens immediately with first-launch
            // false.
            if (CollectionUtils.isEmpty(remoteControllerDao.getAll())) {
                skipToMain();
            } else {
                InterstitialTimer.getInstance().stop();
                InterstitialTimer.getInstance().start();
                AdsManager.requestBackgroundAds(this, "splash_interstitial");
                // The task is stored in openMainTask so onDestroy can cancel it; after
                // getSplashAdWaitTime milliseconds it opens main and then shows the splash ad into
                // adContainer.
                MainThreadHandler.getMainHandler().postDelayed(openMainTask = new Runnable() {
                    @Override
                    public void run() {
                        skipToMain();
                        AdsManager.showSplashAds(SplashActivity.this, binding.adContainer, null);
                    }
                }, AdsManager.getSplashAdWaitTime());
            }

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left before the wait ends (Back), the app opens neither main nor the ad.
        MainThreadHandler.getMainHandler().removeCallbacks(openMainTask);
        // Runs on every destroy, whichever branch onCreate took, for the same ad key that was
        // requested there.
        AdsManager.destroyBannerAds("splash_interstitial");
    }
}
