/*
 * Holds the text for the no-LAN-device row. getText turns null into an empty string, so formatting
 * never receives null.
 */
package minovex.daily.beatles.remote.brandtag;

public class WifiMessage {
    private String text;

    public WifiMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text == null ? "" : text;
    }
}
