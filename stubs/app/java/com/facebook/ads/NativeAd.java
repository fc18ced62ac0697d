/*
 * Stand-in for Facebook Audience Network's NativeAd (not served by any registry). Nothing is
 * fetched: a load reports a placeholder ad with a title and a call to action and no images on the
 * main looper.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {
    public enum MediaCacheFlag { NONE, ALL }

    public static class Image {
        private final String url;

        public Image(String url) { this.url = url; }

        public String getUrl() { return url; }
    }

    public final String placementId;
    private AdListener listener;
    private boolean loaded;
    private View registeredView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(MediaCacheFlag flag) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    /** Shows the image in the view; an ad without the image leaves the view as it is. */
    public static void downloadAndDisplayImage(Image image, ImageView view) { }

    public Image getAdIcon() { return null; }

    public Image getAdCoverImage() { return null; }

    public String getAdTitle() { return loaded ? "Ad" : null; }

    public String getAdSubtitle() { return null; }

    public String getAdBody() { return null; }

    public String getAdCallToAction() { return loaded ? "Open" : null; }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        registeredView = view;
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
        }
    }

    public void unregisterView() {
        registeredView = null;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
