/*
 * Turns device type ids into short names and sends each key press to Analytics as a remote_key
 * event.
 */
package minovex.daily.beatles.remote.helper;

/**
 * Analytics names of the device types and the key-press event.
 */
public class RemoteEvents {

    private static final String[] TYPE_NAMES = {"unknown", "stb", "tv", "box", "dvd", "ac", "projector",
            "amplifier", "fan", "camera", "light"};

    public static String getDeviceTypeName(int deviceType) {
        // For example, 5 gives "ac". Zero, negative ids and 11 or higher all give "unknown".
        return deviceType > 0 && deviceType < TYPE_NAMES.length ? TYPE_NAMES[deviceType] : TYPE_NAMES[0];
    }

    public static void sendButtonEvent(String typeName, String keyCode) {
        Analytics.logEventWithParams("remote_key", typeName, keyCode);
    }
}
