/*
 * Pairs a tab title with its fragment. Only the title is set by the constructor; the public
 * fragment field stays null until it is assigned.
 */
package minovex.daily.beatles.remote.tabs;

import android.support.v4.app.Fragment;

public class TabInfo {
    public String title;
    public Fragment fragment;
    public TabInfo(String title) {
        this.title = title;
    }
}
