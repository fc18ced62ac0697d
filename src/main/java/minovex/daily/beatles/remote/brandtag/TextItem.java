/*
 * List item that wraps one string value, which is fixed at construction.
 */
package minovex.daily.beatles.remote.brandtag;

//通用文本元素
public class TextItem {
    private final String value;

    public TextItem(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
