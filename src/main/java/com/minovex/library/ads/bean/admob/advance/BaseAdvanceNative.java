/*
 * Requests an AdMob native ad in either the content or the app-install format, builds a view for
 * it, fills that view from the ad's assets and attaches it to a caller-supplied parent. init
 * starts the request. Each format callback stores the ad in mNativeAd, calls inflateAdView and
 * then onAdLoaded. Subclasses shape the result through overridable hooks: the inner layout id,
 * layout params, button typeface and background, blur target, margins and click mode. mListener
 * forwards AdMob lifecycle events to mAdListener, and a failed load ends in destroy, which
 * releases the SDK ad and clears the view fields.
 */
package com.minovex.library.ads.bean.admob.advance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;
import com.common.log.L;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.minovex.library.ads.AdsManager;
import com.minovex.library.ads.R;
import com.minovex.library.ads.bean.AbsBannerAd;
import com.minovex.library.ads.bitmap.BitmapLoader;
import com.minovex.library.ads.config.AdsConfig;
import com.minovex.library.base.MainThreadHandler;
import com.minovex.library.base.StringUtil;
import com.minovex.library.base.ThreadPool;
import com.minovex.library.base.ViewUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Base for AdMob native banners; subclasses must supply getNativeLayoutAdView and may override the
 * protected hooks to change layout and behaviour.
 */
public abstract class BaseAdvanceNative extends AbsBannerAd {

  /**
   * Call-to-action button found in the inflated layout; stays null before inflateAdView, or when
   * the layout lacks adActionBtn. childClick prefers it over the title.
   */
  private Button actionBtn;
  /**
   * Headline view; canShowView refuses to show the ad when this view exists but its text is empty.
   */
  private TextView mTitleTv;
  /**
   * Brand tip, hidden on every inflate and made visible only after the main image has loaded
   * successfully in loadImageFromUri.
   */
  private TextView mAdBrand;
  /**
   * Root ad view built by inflateAdView and returned by getAdView; cleared in destroy.
   */
  private NativeAdView mNativeAdView;
  /**
   * Ad delivered by the loader, kept so destroy can release it through its format-specific destroy
   * method.
   */
  private NativeAd mNativeAd;


  /**
   * Runs only when a subclass's getBlurImageView returns a view. The bitmap is decoded on
   * ThreadPool so the caller's thread is not blocked, then applied through the main handler
   * because views may only be changed on the UI thread. Any exception is sent to
   * AdsManager.reportError rather than thrown.
   */
  private void blurImage(final Context context, View view, final Uri uri) {
    final ImageView blurImageView = getBlurImageView(context, view);

    if (blurImageView == null || uri == null) {
      return;
    }

    ThreadPool.execute(new Runnable() {
      @Override
      public void run() {
        try {
          final Bitmap blurBitmap = BitmapLoader.loadBitmap(uri.toString(), 10);
          MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
              blurImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
              blurImageView.setImageBitmap(blurBitmap);
            }
          });
        } catch (Exception e) {
          AdsManager.reportError(e);
        }
      }
    });
  }

  /**
   * Inflates the wrapper with parent only so it gets matching layout params, without attaching it.
   * It then removes the wrapper's own children and inflates the subclass layout into it, so the
   * subclass layout is its only child.
   */
  private NativeContentAdView getNativeContentAdView(Context context, ViewGroup parent) {
    NativeContentAdView adView = (NativeContentAdView) LayoutInflater.from(context)
        .inflate(R.layout.ad_admob_advanced_native_content_ad, parent, false);
    adView.removeAllViews();
    adView.addView(
        LayoutInflater.from(context).inflate(getNativeLayoutAdView(), adView, false));
    return adView;
  }


  /**
   * Same wrapper-then-inner-layout sequence as getNativeContentAdView, but uses the app-install
   * wrapper layout.
   */
  private NativeAppInstallAdView getNativeInstallAdView(Context context, ViewGroup parent) {
    NativeAppInstallAdView adView = (NativeAppInstallAdView) LayoutInflater.from(context)
        .inflate(R.layout.ad_admob_advanced_native_install_ad, parent, false);
    adView.removeAllViews();
    adView.addView(LayoutInflater.from(context).inflate(getNativeLayoutAdView(), adView, false));
    return adView;
  }

  /**
   * Builds and fills the ad view in order: choose the wrapper by ad type, look up the child views,
   * register them with the SDK view, copy the assets into them, load the images, then attach the
   * view to parent or hand it to the no-parent hook.
   */
  private void inflateAdView(NativeAd nativeAd, Context context,
      ViewGroup parent) {
    L.info("ads", "admob native ad inflate ad to view");
    setParent(parent);

    // 初始化View
    ViewGroup group;
    NativeContentAd contentAd = null;
    NativeAppInstallAd installAd = null;
    NativeAppInstallAdView adView = null;
    NativeContentAdView contentAdView = null;

    // Any ad that is not a NativeContentAd is cast to NativeAppInstallAd, so a third type would
    // throw ClassCastException here.
    if (nativeAd instanceof NativeContentAd) {
      contentAd = (NativeContentAd) nativeAd;
      // group and mNativeAdView point to the same object; group is used for child lookups and
      // mNativeAdView for attaching.
      group = mNativeAdView = getNativeContentAdView(context, parent);
      // Default params are applied only when there is no parent, because with a parent the params
      // come from inflation or from the margin logic further down.
      if (parent == null && getDefaultLayoutParam(context) != null) {
        mNativeAdView.setLayoutParams(getDefaultLayoutParam(context));
      }
      contentAdView = (NativeContentAdView) mNativeAdView;
    } else {
      installAd = (NativeAppInstallAd) nativeAd;
      group = mNativeAdView = getNativeInstallAdView(context, parent);
      if (parent == null && getDefaultLayoutParam(context) != null) {
        mNativeAdView.setLayoutParams(getDefaultLayoutParam(context));
      }
      adView = (NativeAppInstallAdView) mNativeAdView;
    }

    mTitleTv = ViewUtil.findView(group, R.id.adTitleTv);
    mAdBrand = ViewUtil.findView(group, R.id.adBrandTip);
    if (mAdBrand != null) {
      mAdBrand.setVisibility(View.GONE);
    }

    CircleImageView iconView = ViewUtil.findView(group, R.id.iconImg);
    ImageView nativeAdImage = ViewUtil.findView(group, R.id.nativeAdImage);
    TextView desc = ViewUtil.findView(group, R.id.nativeAdDesc);
    actionBtn = ViewUtil.findView(group, R.id.adActionBtn);

    CharSequence headline = null, actionName = null;
    NativeAd.Image logo = null;
    CharSequence description = null;
    List<NativeAd.Image> images = null;

    // The views are registered before setNativeAd is called. When isOnlyActionBtnClickable is
    // true, the headline, image and body are left unregistered, so only the button is tied to the
    // ad.
    if (contentAdView != null) {
      if (!isOnlyActionBtnClickable()) {
        contentAdView.setHeadlineView(mTitleTv);
        contentAdView.setImageView(nativeAdImage);
        contentAdView.setBodyView(desc);
      }
      if (actionBtn != null) {
        contentAdView.setCallToActionView(actionBtn);
      }
      contentAdView.setNativeAd(nativeAd);

      images = contentAd.getImages();
      headline = contentAd.getHeadline();
      actionName = contentAd.getCallToAction();
      logo = contentAd.getLogo();
      description = contentAd.getBody();
    } else {
      if (!isOnlyActionBtnClickable() && adView != null) {
        adView.setHeadlineView(mTitleTv);
        adView.setImageView(nativeAdImage);
        adView.setBodyView(desc);
      }
      if (actionBtn != null && adView != null) {
        adView.setCallToActionView(actionBtn);
      }
      if (adView != null) {
        adView.setNativeAd(nativeAd);
      }

      // installAd is non-null whenever this branch runs, so the app-install icon fills the logo
      // slot here.
      if (installAd != null) {
        actionName = installAd.getCallToAction();
        headline = installAd.getHeadline();
        images = installAd.getImages();
        logo = installAd.getIcon();
        description = installAd.getBody();
      }
    }

    // Only the first image is used. It is loaded into nativeAdImage with Glide and also passed to
    // blurImage; an empty or missing list hides the image view instead.
    if (images != null && images.size() > 0) {
      nativeAdImage.setVisibility(View.VISIBLE);
      try {
        Uri image_url = images.get(0).getUri();
        loadImageFromUri(image_url, nativeAdImage);
        blurImage(context, group, images.get(0).getUri());
      } catch (Exception e) {
        e.printStackTrace();
        L.error(e);
      }
    } else {
      nativeAdImage.setVisibility(View.GONE);
    }

    mTitleTv.setText(headline);

    // Typeface and background are applied only when the hooks return non-null, so a null keeps
    // whatever the layout defines.
    if (actionBtn != null) {
      actionBtn.setText(actionName);
      if (getActionBtnTypeface() != null) {
        actionBtn.setTypeface(getActionBtnTypeface());
      }

      if (getActionBtnDrawable(context) != null) {
        actionBtn.setBackgroundDrawable(getActionBtnDrawable(context));
      }
    }

    // The icon is loaded only when its URI has a non-empty path. Tapping the icon goes through
    // childClick, so it behaves like tapping the button or the title.
    if (iconView != null && logo != null) {
      Uri logo_url = logo.getUri();
      if (logo_url != null && !StringUtil.isEmpty(logo_url.getPath())) {
        try {
          Glide.with(AdsManager.getContext()).load(logo_url)
              .into(iconView);
        } catch (Exception e) {
          AdsManager.reportError(new Exception("admob load logo error"));
        }
      }

      iconView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          childClick();
        }
      });
    }

    // The body text is set only when non-empty; otherwise the view keeps its layout text.
    if (desc != null && !TextUtils.isEmpty(description)) {
      desc.setText(description);
    }

    // With no parent, the caller owns attaching the view through onInflateCompleteWithOutParent.
    // Otherwise any previous children of parent are removed first, so a reload replaces the old ad
    // instead of stacking on top of it.
    if (parent == null) {
      L.debug("ads", "admob native ad parent is null");
      onInflateCompleteWithOutParent(context, group);
    } else {
      parent.removeAllViews();
      // Margin params are chosen to match the parent type. Parents that are not a RelativeLayout,
      // FrameLayout or LinearLayout get the view added without params.
      if (isNeedMargin()) {
        if (parent instanceof RelativeLayout) {
          RelativeLayout.LayoutParams relativeLayoutParam = getRelativeLayoutParam(context);
          parent.addView(mNativeAdView, relativeLayoutParam);
        } else if (parent instanceof FrameLayout) {
          FrameLayout.LayoutParams frameLayoutParam = getFrameLayoutParam(context);
          parent.addView(mNativeAdView, frameLayoutParam);
        } else if (parent instanceof LinearLayout) {
          LinearLayout.LayoutParams linearLayoutParam = getLinearLayoutParam(context);

          parent.addView(mNativeAdView, linearLayoutParam);
        } else {
          parent.addView(mNativeAdView);
        }
      } else {
        parent.addView(mNativeAdView);
      }

      parent.setVisibility(View.VISIBLE);
      onInflateComplete(context, group);
    }
  }

  /**
   * loadImage
   */
  private void loadImageFromUri(Uri imageUri, ImageView view) {
    // Both listener methods return false, so Glide still sets the image or handles the failure
    // itself. A successful load additionally reveals adPicAbove and the brand tip.
    try {
      Glide.with(AdsManager.getContext())
          .load(imageUri).centerCrop().listener(new com.bumptech.glide.request.RequestListener<Uri, GlideDrawable>() {
        @Override
        public boolean onResourceReady(GlideDrawable resource, Uri model, Target<GlideDrawable> target,
            boolean isFromMemoryCache,
            boolean isFirstResource) {
          showPictureAbove();
          showAdBrand();
          return false;
        }

        @Override
        public boolean onException(Exception e, Uri model, Target<GlideDrawable> target,
            boolean isFirstResource) {
          return false;
        }

      }).into(view);


    } catch (Exception e) {
      // A Glide setup failure is reported rather than thrown, leaving the image view empty.
      AdsManager.reportError(e);
    }
  }

  private void showAdBrand() {
    if (mAdBrand != null) {
      mAdBrand.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Looks up adPicAbove in the current ad view; layouts without that id are simply skipped.
   */
  private void showPictureAbove() {
    ImageView pic = ViewUtil.findView(getAdView(), R.id.adPicAbove);
    if (pic != null) {
      pic.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Returns true when mTitleTv is null, for example before inflation or after destroy. It returns
   * false only when a title view exists with empty text.
   */
  @Override
  protected boolean canShowView() {
    boolean can = true;
    if (mTitleTv != null && StringUtil.isEmpty(mTitleTv.getText())) {
      L.warn("ads", "titleTv is empty");
      can = false;
    }
    L.debug("ads", "admob native ad canShow:" + can);
    return can;
  }

  /**
   * Runs the click listener of the call-to-action button. When there is no button it uses the
   * title's listener, and it does nothing when both are null.
   */
  @SuppressLint("NewApi")
  protected void childClick() {
    if (actionBtn != null) {
      actionBtn.callOnClick();
    } else if (mTitleTv != null) {
      mTitleTv.callOnClick();
    }
  }

  /**
   * super.destroy runs first, then the SDK ad is released by its concrete type. Clearing the
   * fields afterwards makes getAdView return null.
   */
  @Override
  public void destroy() {
    L.info("ads", "destroy admob ad" + getAdLog());
    super.destroy();
    if (mNativeAd != null) {
      if (mNativeAd instanceof NativeAppInstallAd) {
        ((NativeAppInstallAd) mNativeAd).destroy();
      } else if (mNativeAd instanceof NativeContentAd) {
        ((NativeContentAd) mNativeAd).destroy();
      }
    }
    mNativeAd = null;
    mNativeAdView = null;
    mTitleTv = null;
    actionBtn = null;
    mAdBrand = null;
  }

  /**
   * Default button background comes from the resource id in AdsConfig; override and return null to
   * keep the layout's background.
   */
  protected Drawable getActionBtnDrawable(Context context) {
    return context.getResources().getDrawable(AdsConfig.getInstance().getActionBgResId());
  }

  protected Typeface getActionBtnTypeface() {
    return null;
  }

  /**
   * Returning null, the default, turns blurImage into a no-op.
   */
  protected ImageView getBlurImageView(Context context, View view) {
    return null;
  }

  @Override
  public View getAdView() {
    return mNativeAdView;
  }

  /**
   * 没有传入adView的情况使用的
   */
  protected ViewGroup.LayoutParams getDefaultLayoutParam(Context context) {
    // Used only when inflateAdView gets a null parent; null means no params are set.
    return null;
  }

  /**
   * Layout inflated inside the wrapper. Its headline view (adTitleTv) is written without a null
   * check, and nativeAdImage is shown or hidden without one.
   */
  protected abstract int getNativeLayoutAdView();

  protected LinearLayout.LayoutParams getLinearLayoutParam(Context context) {
    // getDimension returns pixels as a float and the cast truncates, so 42.75 becomes 42. That
    // value is used as the left and right margin, with zero top and bottom.
    int marginH = (int) context.getResources().getDimension(R.dimen.card_margin);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.setMargins(marginH, 0, marginH, 0);
    return params;
  }

  protected FrameLayout.LayoutParams getFrameLayoutParam(Context context) {
    int marginH = (int) context.getResources().getDimension(R.dimen.card_margin);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.setMargins(marginH, 0, marginH, 0);
    return params;
  }

  protected RelativeLayout.LayoutParams getRelativeLayoutParam(Context context) {
    int marginH = (int) context.getResources().getDimension(R.dimen.card_margin);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.setMargins(marginH, 0, marginH, 0);
    return params;
  }

  /**
   * When true, only the call-to-action button is registered with the SDK view.
   */
  protected boolean isOnlyActionBtnClickable() {
    return false;
  }

  @Override
  protected void init(final Context context, final ViewGroup root) {
    // Both formats are requested from one loader. setReturnUrlsForImageAssets(true) makes the SDK
    // return image URLs instead of drawables, so images are fetched here through getUri and Glide.
    AdLoader.Builder builder =
        new AdLoader.Builder(context.getApplicationContext(), adUnitId);

    AdLoader adLoader = builder
        .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
          @Override
          public void onContentAdLoaded(NativeContentAd contentAd) {
            // The request flag is cleared before inflating, so hooks called during inflation
            // already see the request as finished.
            mRequesting = false;
            mNativeAd = contentAd;
            inflateAdView(mNativeAd, context, root);
            onAdLoaded(root);
          }
        })
        .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
          @Override
          public void onAppInstallAdLoaded(NativeAppInstallAd installAd) {
            mRequesting = false;
            mNativeAd = installAd;
            inflateAdView(mNativeAd, context, root);
            onAdLoaded(root);
          }
        })
        .withAdListener(mListener)
        .withNativeAdOptions(new NativeAdOptions.Builder()
            .setReturnUrlsForImageAssets(true)
            .build())
        .build();
    // Set just before loadAd; cleared again by either format callback or by mListener's failure
    // and loaded handlers.
    mRequesting = true;
    // The test device id is added to the request only when it is non-empty.
    if (StringUtil.isEmpty(AdsManager.getAdmobTestDeviceId())) {
      adLoader.loadAd(new AdRequest.Builder().build());
    } else {
      adLoader.loadAd(new AdRequest.Builder()
          .addTestDevice(AdsManager.getAdmobTestDeviceId()).build());
    }
  }

  /**
   * Returning false attaches the ad view without any margin params.
   */
  protected boolean isNeedMargin() {
    return true;
  }

  /**
   * parent is null
   */
  protected void onInflateCompleteWithOutParent(Context context, View root) {

  }

  /**
   * 当前Container已全部赋值Attach 完成
   */
  protected void onInflateComplete(Context context, View container) {

  }


  /**
   * Translates AdMob events into mAdListener calls; every call is skipped when mAdListener is
   * null.
   */
  private AdListener mListener = new AdListener() {
    @Override
    public void onAdOpened() {
      L.info("ads", "admob ad native show" + getAdLog());
      if (mAdListener != null) {
        mAdListener.onAdShown(BaseAdvanceNative.this);
      }
    }

    // The listener is notified before destroy, so it still receives the object before its fields
    // are cleared.
    @Override
    public void onAdFailedToLoad(int errorCode) {
      L.error("ads", "admob ad native load failed" + getAdLog());
      mRequesting = false;
      if (mAdListener != null) {
        mAdListener.onAdFailed(BaseAdvanceNative.this);
      }
      //请求失败,destroy
      BaseAdvanceNative.this.destroy();
    }

    @Override
    public void onAdLoaded() {
      L.info("ads", "admob ad native load" + getAdLog());
      mRequesting = false;
      if (mAdListener != null) {
        mAdListener.onAdLoaded(BaseAdvanceNative.this);
      }
    }

    @Override
    public void onAdClosed() {
      L.info("ads", "admob ad native close" + getAdLog());
      if (mAdListener != null) {
        mAdListener.onAdClosed(BaseAdvanceNative.this);
      }
    }

    // Leaving the app is treated as the ad's click: it notifies onAdClicked and also reports the
    // ad through AdsManager.reportAd.
    @Override
    public void onAdLeftApplication() {
      L.info("ads", "admob ad native click" + getAdLog());
      if (mAdListener != null) {
        mAdListener.onAdClicked(BaseAdvanceNative.this);
      }
      AdsManager.reportAd(BaseAdvanceNative.this);
    }
  };

}
