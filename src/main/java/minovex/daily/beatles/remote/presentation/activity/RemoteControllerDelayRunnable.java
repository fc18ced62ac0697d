/*
 * Wraps one tab selection in a Runnable: create stores a TabCallback and a tab number, and each
 * run calls selectTab with that same number, whenever the runnable is executed.
 */
package minovex.daily.beatles.remote.presentation.activity;

final class RemoteControllerDelayRunnable implements Runnable {
    private final RemoteControllerActivity.TabCallback target;
    private final int tab;

    private RemoteControllerDelayRunnable(RemoteControllerActivity.TabCallback target, int tab) {
        this.target = target;
        this.tab = tab;
    }

    public static Runnable create(RemoteControllerActivity.TabCallback target, int tab) {
        return new RemoteControllerDelayRunnable(target, tab);
    }

    @Override
    public void run() {
        this.target.selectTab(tab);
    }
}
