package minovex.daily.beatles.urc.remotelibrary.exception;

/**
 * Thrown by a scan while wifi is off. Unchecked, as scan declares nothing and runs inside callers
 * that cannot throw checked exceptions.
 */
public class WifiNotEnableException extends RuntimeException {
    public WifiNotEnableException() {
        super("wifi is not enable");
    }
}
