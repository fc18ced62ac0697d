package minovex.daily.beatles.remote.helper;

import android.app.Application;
import android.util.Log;

/**
 * Analytics events of the app. Events are only written to the log; no analytics service is
 * reached.
 */
public class Analytics {

    private static final String TAG = "Analytics";

    public static void trackScreen(String screen) {
        Log.d(TAG, "screen " + screen);
    }

    public static void trackAppLaunch() {
        Log.d(TAG, "app_launch");
    }

    public static void logEvent(String event) {
        Log.d(TAG, event);
    }

    public static void logEventWithValue(String event, String value) {
        Log.d(TAG, event + " " + value);
    }

    public static void logEventWithParams(String event, String param1, String param2) {
        Log.d(TAG, event + " " + param1 + " " + param2);
    }

    /**
     * The ids of the analytics services; start only logs that tracking is on, since no service
     * is reached.
     */
    public static class AnalyticsConfig {
        private String gaUiId;
        private String gaId;
        private String facebookId;
        private boolean firebase;
        private String appsFlyerKey;

        public void setGaUiId(String gaUiId) {
            this.gaUiId = gaUiId;
        }

        public void setGaId(String gaId) {
            this.gaId = gaId;
        }

        public void setFacebookId(String facebookId) {
            this.facebookId = facebookId;
        }

        public void enableFirebase() {
            this.firebase = true;
        }

        public void setAppsFlyerKey(String appsFlyerKey) {
            this.appsFlyerKey = appsFlyerKey;
        }

        public void start(Application application) {
            Log.d(TAG, "started for " + application.getPackageName() + " (ga " + gaUiId + ", " + gaId
                    + "; facebook " + facebookId + "; firebase " + firebase + "; appsflyer " + appsFlyerKey + ")");
        }
    }
}
