package minovex.daily.beatles.remote.helper;

/**
 * Lenient int parsing for text read from XML assets and the database.
 */
public final class IntParser {

    private IntParser() {
    }

    /**
     * The trimmed text as an int, or def when it is null or not an int.
     */
    public static int parseIntOrDefault(String text, int def) {
        if (text == null) {
            return def;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
