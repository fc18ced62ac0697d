/*
 * A mutable, chainable description of one key, which KeyGrid turns into a TextKeyView or
 * ImageKeyView. Setters return the same instance so calls can be chained, and several alias
 * setters forward to the main ones, so either name changes the same field. Factory methods fill in
 * common sizes in pixels, converted from dp through the application context. Every config starts
 * with the text type and the selector background.
 */
package minovex.daily.beatles.remote.keys;

import minovex.daily.beatles.remote.App;
import minovex.daily.beatles.remote.helper.DimenUtils;

import tv.remote.control.universal.R;

public class KeyConfig {

    /**
     * KeyGrid builds a text key for TYPE_TEXT, an image key for TYPE_IMAGE, and an invisible text
     * key for any other type value.
     */
    public static final int TYPE_TEXT = 1;

    public static final int TYPE_IMAGE = 2;

    // common
    private int type = TYPE_TEXT;

    /**
     * Height, width and margins are in pixels and stay 0 unless a factory or setter fills them.
     * KeyGrid writes them into the key's layout params unchanged.
     */
    private int height;

    private int width;

    private int startMargin;

    private int endMargin;

    private int topMargin;

    private int bottomMargin;

    private int backgroundRes;

    /**
     * Returned directly by getLabel, and used as the fallback by getKeyCode and getCaption when
     * code or text is null.
     */
    private String label;

    /**
     * Hidden makes the key invisible but keeps its space, while gone removes it from the layout.
     * KeyGrid applies gone after hidden, so gone wins when both are set.
     */
    private boolean hidden = false;

    private boolean gone = false;

    // custom
    private String text;

    private int imageRes;

    /**
     * A background of 0 is allowed; KeyView then shows no pressed drawable on touch.
     */
    public KeyConfig() {
        this.backgroundRes = R.drawable.bg_key_view_selector;
    }

    public static KeyConfig createDefault() {
        KeyConfig config = new KeyConfig();

        // A 64 dp square key with no margins.
        config.setWidth(DimenUtils.dpToPx(App.getInstance(), 64));
        config.setHeight(DimenUtils.dpToPx(App.getInstance(), 64));

        return config;
    }

    /**
     * The same 64 dp square, plus a 20 dp top margin to space it from the row above.
     */
    public static KeyConfig createDefaultWithTopMargin() {
        KeyConfig config = createDefault();
        config.setTopMargin(DimenUtils.dpToPx(App.getInstance(), 20));
        return config;
    }

    /**
     * A 36 dp square key with no margins.
     */
    public static KeyConfig createSmall() {
        KeyConfig config = new KeyConfig();

        config.setWidth(DimenUtils.dpToPx(App.getInstance(), 36));
        config.setHeight(DimenUtils.dpToPx(App.getInstance(), 36));

        return config;
    }

    public int getType() {
        return type;
    }

    public KeyConfig setType(int type) {
        this.type = type;
        return this;
    }

    public KeyConfig setLabel(String label) {
        this.label = label;
        return this;
    }

    public KeyConfig setGone(boolean gone) {
        this.gone = gone;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public KeyConfig setText(String text) {
        this.text = text;
        return this;
    }

    public KeyConfig setHidden(boolean hidden) {
        this.hidden = hidden;
        return this;
    }

    public KeyConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public KeyConfig setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getStartMargin() {
        return startMargin;
    }

    public KeyConfig setStartMargin(int startMargin) {
        this.startMargin = startMargin;
        return this;
    }

    public int getEndMargin() {
        return endMargin;
    }

    public KeyConfig setEndMargin(int endMargin) {
        this.endMargin = endMargin;
        return this;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public KeyConfig setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public KeyConfig setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        return this;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public KeyConfig setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    /**
     * KeyGrid reads this only for TYPE_IMAGE configs; other types ignore it.
     */
    public KeyConfig setImageRes(int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public boolean isGone() {
        return gone;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }

    public int getImageRes() {
        return imageRes;
    }

    /**
     * The key code of the pages that call setCode or setKeyCode; those pages use setLabel for the
     * caption. Pages that call neither keep the code in the label and the caption in the text.
     */
    private String code;

    public KeyConfig setCode(String code) {
        this.code = code;
        return this;
    }

    public KeyConfig setKeyCode(String code) {
        return setCode(code);
    }

    /**
     * The code KeyGrid gives the key: the code if one was set, else the label.
     */
    public String getKeyCode() {
        return code != null ? code : label;
    }

    /**
     * The caption KeyGrid shows: the text if one was set, else the label.
     */
    public String getCaption() {
        return text != null ? text : label;
    }

    /**
     * The setters from here down are alternate names that forward to the main setters; setBlank
     * and setPlaceholder both set hidden.
     */
    public KeyConfig setKeyType(int type) {
        return setType(type);
    }

    public KeyConfig setIcon(int imageRes) {
        return setImageRes(imageRes);
    }

    public KeyConfig setBackground(int backgroundRes) {
        return setBackgroundRes(backgroundRes);
    }

    public KeyConfig setMarginTop(int topMargin) {
        return setTopMargin(topMargin);
    }

    public KeyConfig setMarginBottom(int bottomMargin) {
        return setBottomMargin(bottomMargin);
    }

    public KeyConfig setBlank(boolean blank) {
        return setHidden(blank);
    }

    public KeyConfig setPlaceholder(boolean placeholder) {
        return setHidden(placeholder);
    }

    /**
     * Only the record key calls it; the key looks like the others.
     */
    public KeyConfig setHighlighted(boolean highlighted) {
        return this;
    }
}
