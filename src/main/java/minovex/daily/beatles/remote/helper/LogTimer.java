package minovex.daily.beatles.remote.helper;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs the time passed between two calls with the same label.
 */
public final class LogTimer {
    private static final String TAG = "LogTimer";
    private static final Map<String, Long> lastTimes = new HashMap<>();

    private LogTimer() {
    }

    /**
     * Logs the milliseconds since the previous call for this label (none on the first call).
     */
    public static synchronized void logElapsed(String label) {
        long now = System.currentTimeMillis();
        Long last = lastTimes.put(label, now);
        if (last != null) {
            Log.d(TAG, label + ": " + (now - last) + " ms");
        }
    }
}
