package minovex.daily.beatles.remote.helper;

import android.content.Context;
import android.os.Vibrator;

/**
 * A short vibration as key-press feedback (needs the VIBRATE permission).
 */
public class VibratorHelper {

    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }
}
