/*
 * Wraps SharedPrefs keys for the guide-completed flag and an app start counter behind a lazily
 * created singleton held in a nested class.
 */
package minovex.daily.beatles.remote;

import com.minovex.library.base.SharedPrefs;

public class AppPreferences {

    public static AppPreferences getInstance() {
        return Holder.instance;
    }

    public boolean isGuideCompleted() {
        return SharedPrefs.getBoolean("isCompleteGuide", false);
    }

    public void setGuideCompleted() {
        SharedPrefs.putBoolean("isCompleteGuide", true);
    }

    public void incrementStartCount(){
        // A missing key counts as 0, so the first call stores 1. The read and the write are
        // separate calls with no lock between them.
        int count=SharedPrefs.getInt("startCount",0);
        SharedPrefs.putInt("startCount",count+1);
    }

    private static class Holder {
        private static AppPreferences instance = new AppPreferences();
    }
}
