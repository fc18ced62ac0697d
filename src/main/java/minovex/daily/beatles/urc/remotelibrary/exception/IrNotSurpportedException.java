package minovex.daily.beatles.urc.remotelibrary.exception;

/**
 * Thrown when the phone has no usable IR transmitter.
 */
public class IrNotSurpportedException extends Exception {
    public IrNotSurpportedException() {
        super("no ir transmitter available");
    }
}
