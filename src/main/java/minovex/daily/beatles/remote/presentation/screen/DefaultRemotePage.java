/*
 * Builds one remote-control layout from nested key containers and hands the finished tree to
 * populate. The layout has a power key, the catalog keys, a three-column block of volume, an empty
 * middle column and zoom keys, a grid of three labelled keys, and then the default keys. Each
 * builder returns a new KeyConfig list and, for every key given a code, calls the inherited
 * hideKey with that same code. The context field and hideKey come from BaseRemotePresenter.
 */
package minovex.daily.beatles.remote.presentation.screen;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.remote.helper.DimenUtils;
import minovex.daily.beatles.remote.keys.KeyConfig;
import minovex.daily.beatles.remote.keys.KeyGroup;
import minovex.daily.beatles.remote.keys.KeyGroupView;
import minovex.daily.beatles.remote.keys.KeyGrid;
import minovex.daily.beatles.remote.keys.KeyView;

import tv.remote.control.universal.R;

public class DefaultRemotePage extends BaseRemotePresenter {

    public DefaultRemotePage(Context cxt) {
        super(cxt);
    }

    /**
     * Registers children on the outer group in a fixed sequence: power keys, catalog keys, the
     * column block, the grid, then default keys. populate runs only after all of them are
     * registered.
     */
    @Override
    public KeyView createRemote() {
        KeyGroup keyGroup = new KeyGroup(context);

        keyGroup.registerChildren(buildPowerRemote());

        keyGroup.registerChildren(loadCatalogKeys());

        // The inner group takes the outer group's view as its parent; the cast throws
        // ClassCastException if getView returns something that is not a ViewGroup.
        KeyGroup keyGroupView = new KeyGroup(context,
                (ViewGroup)keyGroup.getView());
        keyGroupView.enableRowLayout();
        // The row container is read after enableRowLayout and passed to createRows, so each column
        // view is built against it before addChildrenToGroup adds them.
        ViewGroup viewGroup = keyGroupView.getRowContainer();
        List<KeyView> rows = createRows(context, viewGroup);
        keyGroupView.addChildrenToGroup(rows, viewGroup);
        keyGroupView.setTopSpacing(DimenUtils.toPixels(38.0F));
        keyGroupView.setBottomSpacing(DimenUtils.toPixels(52.0F));
        keyGroup.addChildToRow(keyGroupView);

        KeyGrid grid = new KeyGrid(context);
        grid.registerChildren(createNavKeys());
        keyGroup.addChildToRow(grid);

        keyGroup.registerChildren(loadDefaultKeys());

        populate(keyGroup);

        return keyGroup;
    }

    /**
     * Replaces the inherited power-key list with one small image key using code "1" and background
     * 0.
     */
    @Override
    public List<KeyConfig> buildPowerKeys() {
        List<KeyConfig> keys = new ArrayList<>();
        KeyConfig on = KeyConfig.createSmall()
                .setCode("1")
                .setType(KeyConfig.TYPE_IMAGE)
                .setIcon(R.mipmap.ic_pro_onoff)
                .setBackground(0);
        hideKey("1");
        keys.add(on);
        return keys;
    }

    /**
     * Three column views in list order: volume keys at column width toPixels(60), then a column
     * whose keys are fixed at toPixels(41) square with zero spacing, then zoom keys at width
     * toPixels(60).
     */
    private List<KeyView> createRows(Context cxt, ViewGroup viewGroup) {
        KeyGroupView first = new KeyGroupView(cxt, viewGroup);
        first.setColumnWidth(DimenUtils.toPixels(cxt, 60.0F));
        first.registerChildren(createVolumeKeys());

        KeyGroupView second = new KeyGroupView(cxt, viewGroup);
        second.setKeyWidth(DimenUtils.toPixels(cxt, 41.0F));
        second.setKeyHeight(DimenUtils.toPixels(cxt, 41.0F));
        second.setKeySpacing(0);
        second.registerChildren(createEmptyKeys());

        KeyGroupView third = new KeyGroupView(cxt, viewGroup);
        third.setColumnWidth(DimenUtils.toPixels(cxt, 60.0F));
        third.registerChildren(createZoomKeys());
        List<KeyView> views = new ArrayList<>();
        views.add(first);
        views.add(second);
        views.add(third);
        return views;
    }

    /**
     * VOL+ ("50"), a blank image spacer with no code and no hideKey call, and VOL- ("51"). All
     * three have a top margin of toPixels(10); only VOL- adds a bottom margin.
     */
    public List<KeyConfig> createVolumeKeys() {
        List<KeyConfig> keys = new ArrayList<>();
        KeyConfig volUp = KeyConfig.createSmall();
        volUp.setCode("50").setLabel("VOL+").setBackground(0).setMarginTop(DimenUtils.toPixels(10.0F));
        keys.add(volUp);

        hideKey("50");

        KeyConfig volText = KeyConfig.createSmall();
        volText.setType(KeyConfig.TYPE_IMAGE).setBlank(true).setMarginTop(DimenUtils.toPixels(10.0F));
        keys.add(volText);

        KeyConfig volDown = KeyConfig.createSmall();
        volDown.setCode("51").setLabel("VOL-").setBackground(0).setMarginTop(DimenUtils.toPixels(10.0F)).setMarginBottom
                (DimenUtils.toPixels(10.0F));
        keys.add(volDown);

        hideKey("51");

        return keys;
    }

    /**
     * Returns a new empty list, so the middle column registers no keys.
     */
    public List<KeyConfig> createEmptyKeys() {
        List<KeyConfig> keys = new ArrayList<>();

        return keys;
    }

    /**
     * ZOOM+ ("2807") and ZOOM- ("2812") image keys sit around a ZOOM text key with code "-1". Each
     * of the three codes is passed to hideKey.
     */
    private List<KeyConfig> createZoomKeys() {
        List<KeyConfig> keys = new ArrayList<>();
        KeyConfig zoomIn = KeyConfig.createSmall();
        zoomIn.setCode("2807").setLabel("ZOOM+").setType(KeyConfig.TYPE_IMAGE).setIcon(R.mipmap.ic_zoom01).setMarginTop(DimenUtils
                .toPixels(10.0F)).setBackground(0);
        keys.add(zoomIn);

        hideKey("2807");

        KeyConfig zoomText = KeyConfig.createSmall();
        zoomText.setCode("-1").setLabel("ZOOM").setBackground(0).setMarginTop(DimenUtils.toPixels(10.0F));
        keys.add(zoomText);

        hideKey("-1");

        KeyConfig zoomOut = KeyConfig.createSmall();
        zoomOut.setCode("2812").setLabel("ZOOM-").setType(KeyConfig.TYPE_IMAGE).setIcon(R.mipmap.ic_zoom02).setMarginTop
                (DimenUtils.toPixels(10.0F)).setMarginBottom(DimenUtils.toPixels(10.0F)).setBackground(0);
        keys.add(zoomOut);

        hideKey("2812");

        return keys;
    }

    /**
     * Default-size labelled keys for the grid in createRemote: -/--, MENU and BACK, in that order.
     */
    public List<KeyConfig> createNavKeys() {
        List<KeyConfig> keys = new ArrayList<>();

        KeyConfig a = KeyConfig.createDefault()
                .setCode("10195")
                .setLabel("-/--");
        hideKey("10195");
        keys.add(a);

        KeyConfig b = KeyConfig.createDefault()
                .setCode("45")
                .setLabel("MENU");
        hideKey("45");
        keys.add(b);

        KeyConfig c = KeyConfig.createDefault()
                .setCode("116")
                .setLabel("BACK");
        hideKey("116");
        keys.add(c);

        return keys;
    }
}
