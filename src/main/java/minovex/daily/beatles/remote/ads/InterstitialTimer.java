/*
 * Keeps one process-wide timer that requests a background interstitial and shows it once, on the
 * main thread, eight minutes after start. Calling start again while the timer runs does nothing.
 * Calling stop cancels the pending show and clears the handler, so a later start schedules a fresh
 * request and show.
 */
package minovex.daily.beatles.remote.ads;

import android.os.Handler;
import android.os.Looper;

import com.minovex.library.ads.AdsManager;

public class InterstitialTimer {
    private static InterstitialTimer instance = new InterstitialTimer();

    private Handler timer;

    private InterstitialTimer(){

    }

    public static InterstitialTimer getInstance(){
        return instance;
    }

    public void start(){
        // A non-null handler marks the timer as running, so repeated start calls schedule nothing
        // extra.
        if (timer == null){
            timer = new Handler(Looper.getMainLooper());
            // Loads the interstitial that the timer shows.
            AdsManager.requestBackgroundAds(AdsManager.getContext(), "random_interstitial");
            // The delay is 8 * 60 * 1000 = 480000 ms, eight minutes, and the runnable is posted
            // once, so the ad is shown a single time per start.
            timer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdsManager.showInterAds("random_interstitial", null);
                }
            }, 8 * 60 * 1000);
        }

    }

    public void stop(){
        if (timer != null){
            // A null token removes every pending callback and message on this handler; nulling the
            // field afterwards lets start run again.
            timer.removeCallbacksAndMessages(null);
            timer = null;
        }
    }
}
