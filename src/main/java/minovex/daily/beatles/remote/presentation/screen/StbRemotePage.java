/*
 * Builds a remote layout with its own power icon and a three-column block of volume, home/mute and
 * channel keys. Below that come two LastRowKeyGrid rows of media and record keys, a back/exit
 * KeyGrid and a navigation KeyGrid, then the default keys. createRemote calls each private builder
 * once and finishes by passing the outer group to populate. Builders return new KeyConfig lists
 * and pass every code they assign to the inherited hideKey. Blank spacer keys get neither a code
 * nor a hideKey call.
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
import minovex.daily.beatles.remote.keys.LastRowKeyGrid;

import tv.remote.control.universal.R;

public class StbRemotePage extends BaseRemotePresenter {

    public StbRemotePage(Context cxt) {
        super(cxt);
    }

    /**
     * Rows are added in this order: power, catalog, column block, media row, record row, back/exit
     * grid, navigation grid, default keys. populate runs only after all of them are registered.
     */
    @Override
    public KeyView createRemote() {
        KeyGroup keyGroup = new KeyGroup(context);

        keyGroup.registerChildren(buildPowerRemote());

        keyGroup.registerChildren(loadCatalogKeys());

        // The inner group and both LastRowKeyGrid rows take the outer group's view, cast to
        // ViewGroup, as their parent. The cast throws if getView returns another view type.
        KeyGroup keyGroupView = new KeyGroup(context, (ViewGroup) keyGroup.getView());
        keyGroupView.enableRowLayout();

        // The row container is read after enableRowLayout; createRows builds its three columns
        // against it before addChildrenToGroup attaches them.
        ViewGroup viewGroup = keyGroupView.getRowContainer();
        List<KeyView> rows = createRows(context, viewGroup);
        keyGroupView.addChildrenToGroup(rows, viewGroup);
        // The column block gets toPixels(38) above it and toPixels(52) below it.
        keyGroupView.setTopSpacing(DimenUtils.toPixels(38.0F));
        keyGroupView.setBottomSpacing(DimenUtils.toPixels(52.0F));
        keyGroup.addChildToRow(keyGroupView);

        // The LastRowKeyGrid rows use getContext(), while the KeyGrid rows use the context field;
        // both come from BaseRemotePresenter.
        LastRowKeyGrid mediaRow = new LastRowKeyGrid(getContext(), (ViewGroup) keyGroup.getView());
        mediaRow.registerChildren(createMediaKeys());
        keyGroup.addChildToRow(mediaRow);

        LastRowKeyGrid recordRow = new LastRowKeyGrid(getContext(), (ViewGroup) keyGroup.getView());
        recordRow.registerChildren(createRecordKeys());
        // Only the record row sets spacing here, toPixels(15) above and toPixels(23) below; the
        // media row sets none.
        recordRow.setTopSpacing(DimenUtils.toPixels(15.0F));
        recordRow.setBottomSpacing(DimenUtils.toPixels(23.0F));
        keyGroup.addChildToRow(recordRow);

        KeyGrid backExitG = new KeyGrid(context);
        backExitG.registerChildren(createBackExitKeys());
        keyGroup.addChildToRow(backExitG);

        KeyGrid navGrid = new KeyGrid(context);
        navGrid.registerChildren(createNavKeys());
        keyGroup.addChildToRow(navGrid);

        keyGroup.registerChildren(loadDefaultKeys());
        populate(keyGroup);
        return keyGroup;
    }

    /**
     * Replaces the inherited power keys with one small image key: code "1", the ic_stb_onoff icon,
     * background 0.
     */
    @Override
    public List<KeyConfig> buildPowerKeys() {
        List<KeyConfig> keys = new ArrayList<>();
        KeyConfig pwr = KeyConfig.createSmall()
                .setCode("1")
                .setType(KeyConfig.TYPE_IMAGE)
                .setIcon(R.mipmap.ic_stb_onoff)
                .setBackground(0);
        hideKey("1");
        keys.add(pwr);
        return keys;
    }

    /**
     * Volume keys at column width toPixels(60), home and mute keys fixed at toPixels(41) square
     * with zero spacing, and channel keys at width toPixels(60), in list order.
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
     * Four small image keys on background 0, in list order: REVERSE ("466"), PLAY ("146"), PAUSE
     * ("166") and Fast Forward ("288"). Each code is passed to hideKey right after its config is
     * added.
     */
    private List<KeyConfig> createMediaKeys() {
        List<KeyConfig> keys = new ArrayList<>();
        KeyConfig keyRew = KeyConfig.createSmall();
        keyRew.setCode("466")
                .setLabel("REVERSE")
                .setType(KeyConfig.TYPE_IMAGE)
                .setBackground(0)
                .setIcon(R.mipmap.ic_kuaitui);
        keys.add(keyRew);

        hideKey("466");

        KeyConfig play = KeyConfig.createSmall();
        play.setCode("146")
                .setLabel("PLAY")
                .setType(KeyConfig.TYPE_IMAGE)
                .setBackground(0)
                .setIcon(R.mipmap.ic_bofang);
        keys.add(play);

        hideKey("146");

        KeyConfig keyPause = KeyConfig.createSmall();
        keyPause.setCode("166")
                .setLabel("PAUSE")
                .setType(KeyConfig.TYPE_IMAGE)
                .setBackground(0)
                .setIcon(R.mipmap.ic_zanting);
        keys.add(keyPause);

        hideKey("166");

        KeyConfig keyff = KeyConfig.createSmall();
        keyff.setCode("288")
                .setLabel("Fast Forward")
                .setType(KeyConfig.TYPE_IMAGE)
                .setBackground(0)
                .setIcon(R.mipmap.ic_kuaijin);
        keys.add(keyff);

        hideKey("288");

        return keys;
    }

    /**
     * The first and last keys (small back icon, advance icon) both carry code "-1" and no label,
     * so hideKey("-1") runs twice. RECODE ("156") and STOP ("161") sit between them.
     */
    private List<KeyConfig> createRecordKeys() {
        List<KeyConfig> keys = new ArrayList<>();

        KeyConfig keyF = KeyConfig.createSmall();
        keyF.setCode("-1")
                .setType(KeyConfig.TYPE_IMAGE)
                .setBackground(0)
                .setIcon(R.mipmap.ic_back_small);
        keys.add(keyF);

        hideKey("-1");

        KeyConfig keyRecord = KeyConfig.createSmall();
        keyRecord.setCode("156")
                .setLabel("RECODE")
                .setType(KeyConfig.TYPE_IMAGE)
                .setBackground(0)
                .setIcon(R.mipmap.ic_recording);
        keys.add(keyRecord);

        hideKey("156");

        KeyConfig stop = KeyConfig.createSmall();
        stop.setCode("161")
                .setLabel("STOP")
                .setType(KeyConfig.TYPE_IMAGE)
                .setBackground(0)
                .setIcon(R.mipmap.ic_tingzhi);
        keys.add(stop);

        hideKey("161");

        KeyConfig keyB = KeyConfig.createSmall();
        keyB.setCode("-1")
                .setType(KeyConfig.TYPE_IMAGE)
                .setBackground(0)
                .setIcon(R.mipmap.ic_advance);
        keys.add(keyB);

        hideKey("-1");

        return keys;
    }

    /**
     * -/--, MENU, LAST ("126") and BACK ("116"), each with a top margin of toPixels(20). Code
     * "116" is also given to the back image key in createBackExitKeys.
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

        KeyConfig back = KeyConfig.createDefault()
                .setCode("126")
                .setMarginTop(DimenUtils.toPixels(20.0F))
                .setLabel("LAST");
        keys.add(back);
        hideKey("126");

        KeyConfig exit = KeyConfig.createDefault()
                .setCode("116")
                .setMarginTop(DimenUtils.toPixels(20.0F))
                .setLabel("BACK");
        keys.add(exit);
        hideKey("116");

        return keys;
    }

    /**
     * VOL+ ("50") and VOL- ("51") sit around a blank image spacer with no code. All three have a
     * top margin of toPixels(10); only VOL- adds the bottom margin.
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
     * CH+ ("43"), a blank image spacer on background 0, and CH- ("44"), which alone carries the
     * bottom margin of toPixels(10).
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
     * Small home image key with code "136" and label "homePager", then a mute image key with code
     * "106". hideKey("106") runs before the mute config is added. Neither key sets a background.
     */
    private List<KeyConfig> createHomeMuteKeys() {
        List<KeyConfig> keys = new ArrayList<>();
        KeyConfig home = KeyConfig.createSmall();
        home.setCode("136")
                .setLabel("homePager")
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
     * Four default-size slots: a back image key ("116"), two blank spacers with no code, and EXIT
     * ("121"). The two coded keys therefore take the first and last positions of the list.
     */
    private List<KeyConfig> createBackExitKeys() {
        List<KeyConfig> keys = new ArrayList<>();
        KeyConfig back = KeyConfig.createDefault()
                .setCode("116")
                .setType(KeyConfig.TYPE_IMAGE)
                .setIcon(R.mipmap.ic_back_big);
        keys.add(back);
        hideKey("116");

        KeyConfig e = KeyConfig.createDefault().setBlank(true);
        keys.add(e);

        KeyConfig f = KeyConfig.createDefault().setBlank(true);
        keys.add(f);

        KeyConfig exit = KeyConfig.createDefault()
                .setCode("121")
                .setLabel("EXIT");
        keys.add(exit);
        hideKey("121");

        return keys;
    }
}
