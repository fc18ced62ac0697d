/*
 * Places view-based ads into a container. The first showAds() asks the subclass to build and load
 * its view; the subclass then calls onAdLoaded(), which marks the ad ready, tells the listener and
 * attaches the view to the container captured at load time. Later showAds() calls attach straight
 * away. A container's tag holds the ad shown in it, so ads for one placement compete by priority
 * and an ad from another placement is refused. destroy() hides and empties the parent given
 * through setParent and clears the loaded flag.
 */
package com.minovex.library.ads.bean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.log.Logger;
import com.minovex.library.ads.AdsManager;

public abstract class AbsBannerAd extends AbsAd {

    private boolean mAdsLoaded = false;
    private ViewGroup mParent;

    /**
     * load the ad view on first use, otherwise attach it to the container
     *
     * @return always true
     */
    public boolean showAds(Context context, final ViewGroup adContainer) {
        // A null view means no load has started yet, or a subclass destroy() nulled it, so the
        // view is loaded again and attaching waits for the load callback.
        if (this.getAdView() == null) {
            this.init(context, adContainer);
        } else {
            attach(adContainer);
        }
        return true;
    }

    /**
     * create the ad view and load it, the load callback attaches it to adContainer
     */
    protected abstract void init(Context context, final ViewGroup adContainer);

    @Override
    public boolean isReady() {
        return mAdsLoaded;
    }

    /**
     * attach ad view to container
     */
    private void attach(ViewGroup container) {
        if (container != null) {
            Logger.error(AbsAd.TAG, "try to attach " + this.adUnitType + " " + this.adUnitPlatform + " " + placementKey);
            if (!this.mAdsLoaded) {
                Logger.error(AbsAd.TAG, "ad not loaded");
                return;
            }

            if (this.getAdView() == null) {
                Logger.error(AbsAd.TAG, "adView is null, not attach");
                return;
            }

            if (!canShowView()) {
                Logger.error(AbsAd.TAG, "can not show view, the view contain something null");
                return;
            }

            // The tag is set to the ad at the end of a successful attach. Example: the container
            // shows a priority-5 ad and this ad has priority 3 on the same placement, so the
            // container is only made visible and the other ad stays.
            if (container.getTag() != null) {
                AbsAd othorAd = (AbsAd) container.getTag();

                if (!othorAd.placementKey.equals(this.placementKey)) {
                    Logger.error(AbsAd.TAG,
                            this.placementKey + " try to attach " + this.adUnitType + ", and " + othorAd.placementKey + " attached");
                    return;
                }
                if (othorAd.adUnitPriority > this.adUnitPriority) {
                    Logger.error(AbsAd.TAG,
                            this.placementKey + " try to attach " + this.adUnitType + ", and " + othorAd.adUnitPlatform + " priority is higher: " + othorAd.adUnitPriority + ", current priority is:" + this.adUnitPriority);
                    container.setVisibility(View.VISIBLE);
                    return;
                } else if (othorAd.adUnitPriority == this.adUnitPriority) {
                    Logger.error(AbsAd.TAG,
                            "equal ads found:" + othorAd.adUnitPriority + " platform:" + othorAd.adUnitPlatform);
                } else {
                    Logger.error(AbsAd.TAG,
                            "lower ads found:" + othorAd.adUnitPriority + " platform:" + othorAd.adUnitPlatform);
                }
            }


            // The view has to leave any previous parent before addView, which throws if the child
            // already has one.
            detach();
            Logger.error(AbsAd.TAG,
                    "=====================attach " + this.adUnitType + " " + this.adUnitPlatform + " placementid:" + this.adUnitId);
            container.removeAllViews();
            container.addView(this.getAdView());
            container.setVisibility(View.VISIBLE);
            // Tagging the container lets the next ad compare placement and priority against this
            // one.
            container.setTag(this);
            AdsManager.trackAdClick(this, "show");//统计展示
            AdsManager.reportAdClick(this);

            if (mAdListener != null) {
                mAdListener.onAdShown(this);
            }
            Logger.error(AbsAd.TAG, "=========================attach end==========================");
        } else {
            Logger.error(AbsAd.TAG, "container is null ,not attach");
        }
    }

    /**
     * Hook for subclasses to refuse attaching when their view is incomplete; the default allows
     * it.
     */
    protected boolean canShowView() {
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
        // mParent is only set through setParent; without it destroy() leaves containers untouched.
        if (mParent != null) {
            mParent.setVisibility(View.GONE);
            mParent.removeAllViews();
            mParent = null;
        }
        mAdsLoaded = false;
    }

    public void onlyDestroySelf(){
    }


    /**
     * detach current ad view
     */
    protected void detach() {
        Logger.error(AbsAd.TAG, "try to detach " + this.adUnitType + " " + this.adUnitPlatform);
        View adView = this.getAdView();
        if (adView != null && adView.getParent() != null) {
            Logger.error(AbsAd.TAG, "detach " + this.adUnitType + " " + this.adUnitPlatform);
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    protected abstract View getAdView();

    /**
     * Subclasses call this from the platform's load callback; with a null adContainer, attach only
     * logs.
     */
    protected void onAdLoaded(ViewGroup adContainer) {

        Logger.debug(AbsAd.TAG, "ad load" + getAdLog() + ", adContainer:" + adContainer);
        mAdsLoaded = true;
        if (mAdListener != null) {
            mAdListener.onAdLoaded(this);
        }
        this.attach(adContainer);
    }


    public void setParent(ViewGroup mParent) {
        this.mParent = mParent;
    }
}
