/*
 * Stand-in for Facebook Audience Network's NativeAd (not served by any registry), under the short
 * names the ad library calls: d() icon, e() cover image, f() title, g() subtitle, h() body,
 * i() call to action, s() unregisterView, b() destroy. Nothing is fetched: a load reports a
 * placeholder ad with a title and a call to action and no images on the main looper.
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

    public Image d() { return null; }

    public Image e() { return null; }

    public String f() { return loaded ? "Ad" : null; }

    public String g() { return null; }

    public String h() { return null; }

    public String i() { return loaded ? "Open" : null; }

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

    public void s() {
        registeredView = null;
    }

    public void b() {
        loaded = false;
        listener = null;
    }
}
