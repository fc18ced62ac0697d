/*
 * Builds a remote layout with a three-column block of volume, home/mute and channel keys, followed
 * by a KeyGrid of back keys and a KeyGrid of four navigation keys. The default keys come last.
 * createRemote calls every private builder once. Each builder returns a new KeyConfig list and
 * calls hideKey for each coded key it creates. context, hideKey, loadCatalogKeys, loadDefaultKeys
 * and populate are inherited from BaseRemotePresenter.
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

public class HomeRemotePage extends BaseRemotePresenter {

    public HomeRemotePage(Context cxt) {
        super(cxt);
    }

    /**
     * Children go onto the outer group in this order: power keys, catalog keys, the column block,
     * the back grid, the navigation grid, then default keys. populate is called once at the end.
     */
    @Override
    public KeyView createRemote() {
        KeyGroup keyGroup = new KeyGroup(context);
        keyGroup.registerChildren(buildPowerRemote());

        keyGroup.registerChildren(loadCatalogKeys());

        // The cast of the outer view to ViewGroup throws if getView returns another view type.
        KeyGroup keyGroupView = new KeyGroup(context,
                (ViewGroup)keyGroup.getView());
        keyGroupView.enableRowLayout();
        // The row container is fetched after enableRowLayout and becomes the parent of all three
        // column views.
        ViewGroup viewGroup = keyGroupView.getRowContainer();
        List<KeyView> rows = createRows(context, viewGroup);
        keyGroupView.addChildrenToGroup(rows, viewGroup);
        // The column block gets toPixels(38) above it and toPixels(52) below it.
        keyGroupView.setTopSpacing(DimenUtils.toPixels(38.0F));
        keyGroupView.setBottomSpacing(DimenUtils.toPixels(52.0F));
        keyGroup.addChildToRow(keyGroupView);

        KeyGrid backGrid = new KeyGrid(context);
        backGrid.registerChildren(createBackKeys());
        keyGroup.addChildToRow(backGrid);

        KeyGrid grid = new KeyGrid(context);
        grid.registerChildren(createNavKeys());
        keyGroup.addChildToRow(grid);

        keyGroup.registerChildren(loadDefaultKeys());

        populate(keyGroup);

        return keyGroup;
    }

    /**
     * The middle column fixes its keys at toPixels(41) square with no spacing. The side columns
     * set only a width of toPixels(60).
     */
    private List<KeyView> createRows(Context cxt, ViewGroup viewGroup) {
        KeyGroupView first = new KeyGroupView(cxt, viewGroup);
        first.setColumnWidth(DimenUtils.toPixels(cxt, 60.0F));
        first.registerChildren(createVolumeKeys());

        KeyGroupView second = new KeyGroupView(cxt, viewGroup);
        second.setKeyWidth(DimenUtils.toPixels(cxt, 41.0F));
        second.setKeyHeight(DimenUtils.toPixels(cxt, 41.0F));
        second.setKeySpacing(0);
        second.registerChildren(createHomeMuteKeys());

        KeyGroupView third = new KeyGroupView(cxt, viewGroup);
        third.setColumnWidth(DimenUtils.toPixels(cxt, 60.0F));
        third.registerChildren(createChannelKeys());
        List<KeyView> views = new ArrayList<>();
        views.add(first);
        views.add(second);
        views.add(third);
        return views;
    }

    /**
     * All four keys share a top margin of toPixels(20). The HOMEPAGE image key uses code "136",
     * which createHomeMuteKeys also uses for the small home key, so hideKey("136") runs from both
     * builders.
     */
    private List<KeyConfig> createNavKeys() {
        List<KeyConfig> keys = new ArrayList<>();
        KeyConfig a = KeyConfig.createDefault()
                .setCode("10195")
                .setMarginTop(DimenUtils.toPixels(20.0F))
                .setLabel("-/--");
        keys.add(a);
        hideKey("10195");

        KeyConfig b = KeyConfig.createDefault()
                .setCode("45")
                .setLabel("MENU")
                .setMarginTop(DimenUtils.toPixels(20.0F));
        keys.add(b);
        hideKey("45");

        KeyConfig home = KeyConfig.createDefault()
                .setCode("136")
                .setLabel("HOMEPAGE")
                .setType(KeyConfig.TYPE_IMAGE)
                .setMarginTop(DimenUtils.toPixels(20.0F))
                .setIcon(R.mipmap.ic_home_big);
        keys.add(home);
        hideKey("136");

        KeyConfig input = KeyConfig.createDefault()
                .setCode("111")
                .setMarginTop(DimenUtils.toPixels(20.0F))
                .setLabel("INPUT");
        keys.add(input);
        hideKey("111");

        return keys;
    }

    /**
     * VOL+ ("50") and VOL- ("51") sit around a blank image spacer that has no code. Only VOL-
     * carries a bottom margin of toPixels(10).
     */
    private List<KeyConfig> createVolumeKeys() {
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
     * CH+ ("43"), a blank image spacer on background 0 with no code, and CH- ("44"), which alone
     * has the bottom margin.
     */
    private List<KeyConfig> createChannelKeys() {
        List<KeyConfig> keys = new ArrayList<>();
        KeyConfig chUp = KeyConfig.createSmall();
        chUp.setCode("43").setLabel("CH+").setMarginTop(DimenUtils.toPixels(10.0F)).setBackground(0);
        keys.add(chUp);

        hideKey("43");

        KeyConfig chText = KeyConfig.createSmall();
        chText.setType(KeyConfig.TYPE_IMAGE).setBackground(0).setMarginTop(DimenUtils.toPixels(10.0F)).setBlank(true);
        keys.add(chText);

        KeyConfig chDown = KeyConfig.createSmall();
        chDown.setCode("44").setLabel("CH-").setMarginTop(DimenUtils.toPixels(10.0F)).setMarginBottom(DimenUtils.toPixels(10.0F))
                .setBackground(0);
        keys.add(chDown);

        hideKey("44");

        return keys;
    }

    /**
     * These keys fill the toPixels(41) square slots set in createRows. Neither key sets a
     * background, unlike the side-column keys. hideKey("106") is called before the mute config is
     * added to the list.
     */
    private List<KeyConfig> createHomeMuteKeys() {
        List<KeyConfig> keys = new ArrayList<>();
        KeyConfig home = KeyConfig.createSmall();
        home.setCode("136")
                .setLabel("HOMEPAGE")
                .setType(KeyConfig.TYPE_IMAGE)
                .setIcon(R.mipmap.ic_home_small)
                .setMarginTop(DimenUtils.toPixels(10.0F));
        keys.add(home);

        hideKey("136");

        KeyConfig mute = KeyConfig.createSmall();
        mute.setCode("106")
                .setType(KeyConfig.TYPE_IMAGE)
                .setIcon(R.mipmap.ic_mute_small)
                .setMarginTop(DimenUtils.toPixels(10.0F))
                .setMarginBottom(DimenUtils.toPixels(10.0F));
        hideKey("106");

        keys.add(mute);

        return keys;
    }

    /**
     * Both keys use code "116": one is an image key with the large back icon, the other a BACK
     * text key. As a result, hideKey("116") is called twice.
     */
    private List<KeyConfig> createBackKeys() {
        List<KeyConfig> keys = new ArrayList<>();
        KeyConfig back = KeyConfig.createDefault()
                .setCode("116")
                .setType(KeyConfig.TYPE_IMAGE)
                .setIcon(R.mipmap.ic_back_big);
        keys.add(back);
        hideKey("116");

        KeyConfig exit = KeyConfig.createDefault()
                .setCode("116")
                .setLabel("BACK");
        keys.add(exit);
        hideKey("116");

        return keys;
    }
}
