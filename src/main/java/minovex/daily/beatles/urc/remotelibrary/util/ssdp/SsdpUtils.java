/*
 * Declares the callback type that receives parsed SsdpResponse packets, along with a synchronized
 * static register entry point for such callbacks.
 */
package minovex.daily.beatles.urc.remotelibrary.util.ssdp;

public class SsdpUtils {
    public static synchronized void register(SsdpListener listener) {
        // does nothing
    }

    /**
     * ssdp listener
     */
    public interface SsdpListener {
        void onPacketReceived(SsdpResponse response);
    }

    private volatile static boolean ready = false;
}
