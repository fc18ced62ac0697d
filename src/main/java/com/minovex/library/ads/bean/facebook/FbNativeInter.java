/*
 * Presents a Facebook native ad as an interstitial with its own close button and countdown. init
 * creates the NativeAd and loads it with all media cached. On load, the listener inflates the
 * layout, binds icon, title, text, media and call to action through initView, starts a timer of
 * about three seconds that closes the ad by itself, and then hands the container to the base
 * class. Both the button and the timer report closing through mAdListener.onAdClosed.
 */
package com.minovex.library.ads.bean.facebook;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.minovex.library.ads.AdsManager;
import com.minovex.library.ads.R;
import com.minovex.library.ads.bean.AbsBannerAd;
import com.minovex.library.base.StringUtil;
import com.minovex.library.base.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class FbNativeInter extends AbsBannerAd {

    private NativeAd mNativeAd;
    /**
     * Created once and kept; while it is non-null initView does not add another.
     */
    private AdChoicesView adChoicesView;
    private ViewGroup nativeAdContainer;
    private Context mContext;

    private TextView mCountdownView;

    private CountDownTimer mTimer;

    /**
     * Needs nativeAdContainer inflated and mNativeAd loaded; it is only called from the load
     * callback.
     */
    private void initView() {
        TextView tv_title = ViewUtil.findView(nativeAdContainer, R.id.tv_title);
        MediaView mediaView = ViewUtil.findView(nativeAdContainer, R.id.adMediaView);
        ViewGroup ad_root = ViewUtil.findView(nativeAdContainer, R.id.ad_root);
        ImageView imgIcon = ViewUtil.findView(nativeAdContainer, R.id.img_icon);
        TextView tv_desc = ViewUtil.findView(nativeAdContainer, R.id.tv_desc);
        Button btn_close = ViewUtil.findView(nativeAdContainer, R.id.btn_no);
        Button btn_yes = ViewUtil.findView(nativeAdContainer, R.id.btn_yes);
        ViewGroup rl_content = ViewUtil.findView(nativeAdContainer, R.id.rl_content);

        mCountdownView = ViewUtil.findView(nativeAdContainer, R.id.tv_count_down);
        TextView tv_action = ViewUtil.findView(nativeAdContainer, R.id.tv_action);
        NativeAd.downloadAndDisplayImage(mNativeAd.getAdIcon(), imgIcon);
        tv_title.setText(mNativeAd.getAdTitle());
        String desc = mNativeAd.getAdBody();
        // When the body text is empty the subtitle is shown instead, so the description line still
        // has text.
        if (TextUtils.isEmpty(desc)) {
            desc = mNativeAd.getAdSubtitle();
        }
        mediaView.setNativeAd(mNativeAd);
        tv_desc.setText(desc);
        tv_action.setText(mNativeAd.getAdCallToAction());

        // Only the media view, the content area and the yes button trigger the ad click; the close
        // button is left out so it can close instead.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(mediaView);
        clickableViews.add(rl_content);
        clickableViews.add(btn_yes);
        mNativeAd.registerViewForInteraction(ad_root, clickableViews);

        // mTimer is still null while initView runs, but it is assigned right after, before any
        // click can arrive.
        btn_close.setOnClickListener((view) -> {
            // Closed here, so the countdown must not close it again.
            mTimer.cancel();
            if (mAdListener != null) {
                mAdListener.onAdClosed(FbNativeInter.this);
            }
        });

        if (adChoicesView == null) {
            adChoicesView = new AdChoicesView(mContext, mNativeAd, true);
            // Inserted at index 0 so it comes first among the root's children.
            ad_root.addView(adChoicesView, 0);
        }

        ad_root.setVisibility(View.VISIBLE);
    }

    @Override
    public void destroy() {
        super.destroy();
        detach();
        if (mNativeAd != null) {
            mNativeAd.unregisterView();
            mNativeAd.setAdListener(null);
            mNativeAd.destroy();
            mNativeAd = null;
        }
        nativeAdContainer = null;
        // Cancelling stops a pending onFinish from reporting a close after the ad is released.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public View getAdView() {
        return nativeAdContainer;
    }

    @Override
    protected void init(final Context context, final ViewGroup container) {
        com.common.log.Logger.note("ads", "FbNativeInter init");
        // Kept for inflating the layout and building the AdChoices view later, in the load
        // callback.
        mContext = context;
        if (!StringUtil.isEmpty(AdsManager.getFbTestDeviceId())) {
            AdSettings.addTestDevice(AdsManager.getFbTestDeviceId());
        }

        mNativeAd = new NativeAd(context.getApplicationContext(), adUnitId);
        mNativeAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded(Ad ad) {
                mRequesting = false;
                com.common.log.Logger.note("ads", "FbNativeInter onAdLoaded");
                // A new container, with no parent, is inflated on every load and replaces any
                // earlier one.
                nativeAdContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.ad_fb_native_inter, null);
                initView();

                // Counts down on screen and closes the ad when it runs out
                mTimer = new CountDownTimer(3100, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // With a 3100 ms span and a 1000 ms step, ticks at about 3100, 2100 and
                        // 1100 ms left show 3s, 2s and 1s. The extra 100 ms keeps the first value
                        // at 3 rather than 2 after integer division.
                        mCountdownView.setText(String.format("%ss", (String.valueOf((int) (millisUntilFinished / 1000)))));
                    }

                    @Override
                    public void onFinish() {
                        com.common.log.Logger.note("ads", "FbNativeInter CountDownTimer onFinish");
                        if (mAdListener != null) {
                            mAdListener.onAdClosed(FbNativeInter.this);
                        }
                    }
                };
                mTimer.start();
                // The base class learns of the load only after the view is built and the timer is
                // running.
                FbNativeInter.this.onAdLoaded(container);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                mRequesting = false;
                com.common.log.Logger.note("ads", "FbNativeInter onError");
                if (mAdListener != null) {
                    mAdListener.onAdFailed(FbNativeInter.this);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                com.common.log.Logger.note("ads", "FbNativeInter onAdClicked");
                if (mAdListener != null) {
                    mAdListener.onAdClicked(FbNativeInter.this);
                }
                AdsManager.reportAd(FbNativeInter.this);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                com.common.log.Logger.log("ads", "ad logging impression" + getAdLog());
            }
        });

        mNativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
        // Set after loadAd is started; both the load and error callbacks clear it again.
        mRequesting = true;
    }
}
