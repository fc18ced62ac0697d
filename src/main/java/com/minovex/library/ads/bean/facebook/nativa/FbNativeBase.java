/*
 * Loads one Facebook Audience Network native ad and, once it arrives, builds a view for it from a
 * layout the subclass supplies. It binds the title, body, call-to-action text, media and icon into
 * whichever of those views the layout contains. Load, error and click callbacks from the SDK go to
 * the inherited listener and to AdsManager tracking, and mRequesting marks the span from init to a
 * load or an error. Subclasses provide the root view and the AdChoices container, and may override
 * the typeface, drawable, layout-params and inflate-complete hooks. destroy releases the SDK ad
 * and drops every view reference.
 */
package com.minovex.library.ads.bean.facebook.nativa;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.log.LogUtil;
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
import com.minovex.library.ads.config.AdsConfig;
import com.minovex.library.base.CollectionUtils;
import com.minovex.library.base.FontLoader;
import com.minovex.library.base.StringUtil;
import com.minovex.library.base.ViewUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public abstract class FbNativeBase extends AbsBannerAd {

    /**
     * Set in init and nulled by destroy; the load callback checks it, so an ad destroyed before
     * loading builds no view.
     */
    private NativeAd mNativeAd;
    /**
     * Root view built by inflateView and returned by getAdView; null before a load and after
     * destroy.
     */
    private ViewGroup mAdView;
    /**
     * Kept beyond inflateView, like titleTv, because canShowView reads their text and childClick
     * forwards taps to them.
     */
    private Button actionBtn;
    private TextView titleTv;

    @Override
    protected void init(final Context context, final ViewGroup group) {
        // Stays true until onAdLoaded or onAdError resets it.
        mRequesting = true;
        // A test device is registered only when AdsManager supplies a non-empty id.
        if (!(StringUtil.isEmpty(AdsManager.getFbTestDeviceId()))) {
            AdSettings.addTestDevice(AdsManager.getFbTestDeviceId());
        }
        // The SDK ad gets the application context, while the views in inflateView are built with
        // the caller's context.
        mNativeAd = new NativeAd(context.getApplicationContext(), adUnitId);
        mNativeAd.setAdListener(new AdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {
                LogUtil.debug("ads", "ad logging impression" + getAdLog() );
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The view is inflated before the base onAdLoaded runs, so getAdView is already
                // set when the base code sees the load.
                if (mNativeAd != null) {
                    inflateView(mNativeAd, group, context);
                    FbNativeBase.this.onAdLoaded(group);
                }
            }

            @Override
            public void onError(Ad ad, AdError error) {
                onAdError(error);
            }

            @Override
            public void onAdClicked(Ad ad) {
                FbNativeBase.this.onAdClicked();
            }
        });
        // MediaCacheFlag.ALL asks the SDK to pre-cache all of the ad's media before it reports the
        // load.
        mNativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
        LogUtil.info("ads", "fb native ad load" + getAdLog());
    }

    /**
     * The order matters: the listener hears of the failure while this ad is still intact, destroy
     * then releases the SDK ad, and the failure is tracked with its message and code.
     */
    void onAdError(AdError error) {
        mRequesting = false;
        LogUtil.warn("ads", "fb native ad load error" + getAdLog() + ", errorMessage:" + error.getErrorMessage());
        if (mAdListener != null) {
            mAdListener.onAdFailed(this);
        }
        destroy();
        AdsManager.trackAd(this, error.getErrorMessage() + " code:" + error.getErrorCode() );
    }

    @Override
    protected void onAdLoaded(ViewGroup group) {
        mRequesting = false;
        super.onAdLoaded(group);
    }

    /**
     * Each click notifies the listener first, then records the click and reports the ad through
     * AdsManager.
     */
    protected void onAdClicked() {
        LogUtil.info("ads", "fb native ad clock" + getAdLog());
        if (mAdListener != null) {
            mAdListener.onAdClicked(this);
        }
        AdsManager.trackAdClick(this, "click");
        AdsManager.reportAd(this);
    }

    /**
     * The listener is removed first so that SDK callbacks for this ad no longer reach this object
     * once it is released; a null ad is ignored.
     */
    private void clearAd(NativeAd ad) {
        if (ad != null) {
            ad.setAdListener(null);
            ad.unregisterView();
            ad.destroy();
        }
    }

    /**
     * Any view lookup may return null, so each binding step runs only when the layout holds that
     * view.
     */
    private void inflateView(NativeAd adData, final ViewGroup group, final Context context) {
        LogUtil.info("ads", "fb native ad inflate" + getAdLog());
        setParent(group);
        mAdView      = getRootView(context, group);
        titleTv      = ViewUtil.findView(mAdView, R.id.adTitleTv);
        actionBtn    = ViewUtil.findView(mAdView, R.id.adActionBtn);
        TextView descTv = ViewUtil.findView(mAdView, R.id.adDescTv);
        MediaView mediaView = ViewUtil.findView(mAdView, R.id.adMediaView);
        CircleImageView adIconImg = ViewUtil.findView(mAdView, R.id.adIconImg);

        // The base getTitleTypeface returns null, so the title keeps the layout's font unless a
        // subclass overrides it.
        if (titleTv != null && getTitleTypeface() != null) {
            titleTv.setTypeface(getTitleTypeface());
        }

        if (actionBtn != null) {
            actionBtn.setText(adData.getAdCallToAction());
            if (getActionBtnTypeface() != null) {
                actionBtn.setTypeface(getActionBtnTypeface());
            }
            // getActionBtnDrawable is resolved twice, once for the check and once for the value;
            // the base version loads the drawable chosen by AdsConfig.getActionBgResId.
            if (getActionBtnDrawable(context) != null) {
                actionBtn.setBackgroundDrawable(getActionBtnDrawable(context));
            }
        }

        if (descTv != null) {
            descTv.setText(adData.getAdBody());
        }

        if (titleTv != null) {
            titleTv.setText(adData.getAdTitle());
        }

        if (mediaView != null) {
            mediaView.setBackgroundColor(Color.WHITE);
            // The cover image is only inspected for logging; MediaView takes its media from the ad
            // itself.
            NativeAd.Image coverImage = adData.getAdCoverImage();
            if (coverImage != null) {
                LogUtil.debug("ads", "adCoverImage is not null");
                if (coverImage.getUrl() != null) {
                    LogUtil.debug("ads", "url is not null");
                }
            } else {
                LogUtil.debug("ads", "adCoverImage is null");
            }
            mediaView.setNativeAd(adData);
        }

        if (adIconImg != null) {
            NativeAd.Image iconImage = adData.getAdIcon();
            // The icon is loaded only for a non-empty URL, and a Glide failure is reported instead
            // of stopping the inflate.
            if (iconImage != null && !StringUtil.isEmpty(iconImage.getUrl())) {
                try {
                    Glide.with(context).load(iconImage.getUrl()).into(adIconImg);
                } catch (Exception e) {
                    e.printStackTrace();
                    AdsManager.reportError(e);
                }
            }
        }



        // Only views present in the layout are registered; if there are none, the ad is never
        // registered for interaction, so SDK clicks cannot reach onAdClicked.
        ArrayList<View> clickableViews = new ArrayList<>();
        if (titleTv != null) {
            clickableViews.add(titleTv);
        }
        if (actionBtn != null) {
            clickableViews.add(actionBtn);
        }
        if (descTv != null) {
            clickableViews.add(descTv);
        }
        if (mediaView != null) {
            clickableViews.add(mediaView);
        }
        if (adIconImg != null) {
            clickableViews.add(adIconImg);
        }
        if(!CollectionUtils.isEmpty(clickableViews)) {
            adData.registerViewForInteraction(mAdView, clickableViews);
            mAdView.setOnClickListener(null);
        }
        // AdChoices is added only when the subclass returns a container for it.
        ViewGroup choiceContainer = getAdChoiceContainer(mAdView);
        if (choiceContainer != null) {
            AdChoicesView adChoicesView = new AdChoicesView(context, adData, true);
            choiceContainer.addView(adChoicesView);
        }

        // fetchIconUrl gets the icon URL even when the layout has no icon view, and the URL may be
        // null or empty.
        NativeAd.Image adIconImage = adData.getAdIcon();
        if (adIconImage != null) {
            fetchIconUrl(adIconImage.getUrl());
        }

        ImageView imgAbove = ViewUtil.findView(mAdView, R.id.adPicAbove);
        if (imgAbove != null) {
            imgAbove.setVisibility(View.VISIBLE);
        }

        // With no parent group, any default layout params are set on the root before
        // onInflateCompleteWithOutParent runs; otherwise onInflateComplete runs.
        if (group == null) {
            if (getDefaultLayoutParams() != null) {
                mAdView.setLayoutParams(getDefaultLayoutParams());
            }
            onInflateCompleteWithOutParent(context, mAdView);
        } else {
            onInflateComplete(context,mAdView);
        }
    }

    /**
     * Returns false when the button or title exists but has empty text; for example, a
     * call-to-action of "" blocks showing. A missing view does not block it.
     */
    @Override
    protected boolean canShowView() {
        boolean canShow = true;
        if (actionBtn != null && StringUtil.isEmpty(actionBtn.getText())) {
            LogUtil.warn("ads", "actionBtn is empty");
            canShow  = false;
        }
        if (titleTv != null && StringUtil.isEmpty(titleTv.getText())) {
            LogUtil.warn("ads", "titleTv is empty");
            canShow  = false;
        }
        return canShow;
    }

    protected abstract ViewGroup getAdChoiceContainer(View rootView);

    protected abstract ViewGroup getRootView(Context context, ViewGroup group);

    protected void fetchIconUrl(String url){

    }

    protected Typeface getTitleTypeface(){
        return null;
    }

    protected Drawable getActionBtnDrawable(Context context) {
        return context.getResources().getDrawable(AdsConfig.getInstance().getActionBgResId());
    }

    protected Typeface getActionBtnTypeface(){
        return FontLoader.getRobotoMedium();
    }

    protected void onInflateComplete(Context context, ViewGroup rootView){

    }

    protected void onInflateCompleteWithOutParent(Context context, ViewGroup rootView){

    }

    protected ViewGroup.LayoutParams getDefaultLayoutParams() {
        return null;
    }

    protected ArrayList<View> getClickableListView(ViewGroup rootView) {
        return null;
    }

    @Override
    public View getAdView() {
        return mAdView;
    }

    /**
     * Taps the action button if there is one, otherwise the title, so that a registered view
     * handles the click; callOnClick needs API 15, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    protected void childClick() {
        if (actionBtn != null) {
            actionBtn.callOnClick();
        } else if (titleTv != null) {
            titleTv.callOnClick();
        }
    }

    /**
     * Afterwards getAdView returns null and canShowView has no views left to check.
     */
    @Override
    public void destroy() {
        super.destroy();
        clearAd(mNativeAd);
        mNativeAd = null;
        mAdView = null;
        actionBtn = null;
        titleTv = null;
    }
}
