/*
 * Builds the DVD remote on a root KeyGroup that receives, in call order, the power row, catalog
 * keys, a three-column header (volume, home/mute, channel), two LastRowKeyGrid rows for transport
 * and track keys, a KeyGrid with back and exit, and the default keys, after which populate gets
 * the finished frame. Each KeyConfig builder chains setters on a new config and passes every real
 * key code to hideKey. Placeholder entries carry no code and are skipped. The header and both
 * LastRowKeyGrid rows are built with the frame's view as parent, whereas the exit KeyGrid takes
 * only the context.
 */
package minovex.daily.beatles.remote.presentation.screen;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.remote.helper.DimenUtils;
import minovex.daily.beatles.remote.keys.KeyConfig;
import minovex.daily.beatles.remote.keys.KeyGrid;
import minovex.daily.beatles.remote.keys.KeyGroup;
import minovex.daily.beatles.remote.keys.KeyGroupView;
import minovex.daily.beatles.remote.keys.KeyView;
import minovex.daily.beatles.remote.keys.LastRowKeyGrid;

import tv.remote.control.universal.R;

public class DvdRemotePage extends BaseRemotePresenter {

    public DvdRemotePage(Context context) {
        super(context);
    }

    @Override
    public KeyView createRemote() {
        // Root container returned at the end; rows appear in it in the order of the addChildToRow
        // calls below.
        KeyGroup frame = new KeyGroup(context);

        // power buttons
        frame.addChildToRow(buildPowerRemote());

        // catalog keys
        frame.registerChildren(loadCatalogKeys());

        // header area
        KeyGroup horzGroup = new KeyGroup(context, (ViewGroup) frame.getView());
        horzGroup.setWrapContentWidth();

        // The row node is made before the header widgets because each KeyGroupView is constructed
        // with it as parent; the same node is then handed to addChildrenToGroup.
        ViewGroup horzNode = horzGroup.newRow();
        List<KeyView> groupItems = buildHeaderWidgets(context, horzNode);

        horzGroup.addChildrenToGroup(groupItems, horzNode);
        horzGroup.setMarginTop(DimenUtils.dpToPx(38.0F));
        // 52 dp below the header, compared with 20 dp on the amplifier page.
        horzGroup.setMarginBottom(DimenUtils.dpToPx(52.0F));

        frame.addChildToRow(horzGroup);

        // playback keys
        LastRowKeyGrid transportGrid = new LastRowKeyGrid(getContext(), (ViewGroup) frame.getView());
        transportGrid.registerChildren(createTransportKeys());
        frame.addChildToRow(transportGrid);

        LastRowKeyGrid trackGrid = new LastRowKeyGrid(getContext(), (ViewGroup) frame.getView());
        trackGrid.registerChildren(createTrackKeys());
        // 15 dp above and 23 dp below the track row, separating it from the transport row and from
        // the exit grid.
        trackGrid.setMarginTop(DimenUtils.dpToPx(15.0F));
        trackGrid.setMarginBottom(DimenUtils.dpToPx(23.0F));

        frame.addChildToRow(trackGrid);

        // back / exit area
        KeyGrid exitGrid = new KeyGrid(context);
        exitGrid.registerChildren(createExitKeys());
        frame.addChildToRow(exitGrid);

        // default actions
        frame.addChildToRow(loadDefaultKeys());

        populate(frame);

        return frame;
    }

    @Override
    public List<KeyConfig> buildPowerKeys() {
        List<KeyConfig> items = new ArrayList<>();

        KeyConfig item = KeyConfig.createSmall().setKeyCode("1").setKeyType(KeyConfig.TYPE_IMAGE).setIcon(R.mipmap.ic_dvd_onoff).setBackground(0);
        hideKey("1");
        items.add(item);

        return items;
    }

    /**
     * Returns four small image keys in the order reverse, play, pause, fast forward, which is the
     * order the transport grid registers them. Each code goes to hideKey right after its config is
     * added.
     */
    private List<KeyConfig> createTransportKeys() {
        List<KeyConfig> items = new ArrayList<>();

        KeyConfig keyBtn = KeyConfig.createSmall();
        keyBtn.setKeyCode("466").setLabel("REVERSE").setKeyType(KeyConfig.TYPE_IMAGE).setBackground(0).setIcon(R.mipmap.ic_kuaitui);
        items.add(keyBtn);
        hideKey("466");

        keyBtn = KeyConfig.createSmall();
        keyBtn.setKeyCode("146").setLabel("PLAY").setKeyType(KeyConfig.TYPE_IMAGE).setBackground(0).setIcon(R.mipmap.ic_bofang);
        items.add(keyBtn);
        hideKey("146");

        keyBtn = KeyConfig.createSmall();
        keyBtn.setKeyCode("166").setLabel("PAUSE").setKeyType(KeyConfig.TYPE_IMAGE).setBackground(0).setIcon(R.mipmap.ic_zanting);
        items.add(keyBtn);
        hideKey("166");

        keyBtn = KeyConfig.createSmall();
        keyBtn.setKeyCode("288").setLabel("Fast Forward").setKeyType(KeyConfig.TYPE_IMAGE).setBackground(0).setIcon(R.mipmap.ic_kuaijin);
        items.add(keyBtn);
        hideKey("288");

        return items;
    }

    /**
     * Same shape as the transport list: four small image keys in the order previous, record, stop,
     * next.
     */
    private List<KeyConfig> createTrackKeys() {
        List<KeyConfig> items = new ArrayList<>();
        KeyConfig keyBtn;

        keyBtn = KeyConfig.createSmall();
        keyBtn.setKeyCode("201").setKeyType(KeyConfig.TYPE_IMAGE).setLabel("PREVIOUS").setBackground(0).setIcon(R.mipmap.ic_hou);
        items.add(keyBtn);
        hideKey("201");
        keyBtn = KeyConfig.createSmall();
        // The record key is the only config on this page marked highlighted.
        keyBtn.setKeyCode("156").setLabel("RECODE").setKeyType(KeyConfig.TYPE_IMAGE).setBackground(0).setHighlighted(true).setIcon(R.mipmap.ic_recording);
        items.add(keyBtn);
        hideKey("156");
        keyBtn = KeyConfig.createSmall();
        keyBtn.setKeyCode("161").setLabel("STOP").setKeyType(KeyConfig.TYPE_IMAGE).setBackground(0).setIcon(R.mipmap.ic_tingzhi);
        items.add(keyBtn);
        hideKey("161");
        keyBtn = KeyConfig.createSmall();
        keyBtn.setKeyCode("206").setKeyType(KeyConfig.TYPE_IMAGE).setLabel("NEXT").setBackground(0).setIcon(R.mipmap.ic_qian);
        items.add(keyBtn);
        hideKey("206");

        return items;
    }

    /**
     * Four entries: the back image key first, two placeholders, then the EXIT text key fourth.
     * Only 116 and 121 are passed to hideKey.
     */
    private List<KeyConfig> createExitKeys() {
        List<KeyConfig> items = new ArrayList<>();
        KeyConfig keyBtn;

        keyBtn = KeyConfig.createDefault().setKeyCode("116").setKeyType(KeyConfig.TYPE_IMAGE).setIcon(R.mipmap.ic_back_big);
        items.add(keyBtn);
        hideKey("116");

        keyBtn = KeyConfig.createDefault().setPlaceholder(true);
        items.add(keyBtn);
        keyBtn = KeyConfig.createDefault().setPlaceholder(true);
        items.add(keyBtn);
        keyBtn = KeyConfig.createDefault().setKeyCode("121").setLabel("EXIT");
        items.add(keyBtn);
        hideKey("121");

        return items;
    }

    /**
     * Three-slot column: VOL+, an image-type placeholder, then VOL-. Every slot has a 10 dp top
     * margin, and only the last also has 10 dp at the bottom.
     */
    private List<KeyConfig> createVolumeKeys() {
        List<KeyConfig> items = new ArrayList<>();
        KeyConfig keyBtn;

        keyBtn = KeyConfig.createSmall();
        keyBtn.setKeyCode("50").setLabel("VOL+").setBackground(0).setMarginTop(DimenUtils.dpToPx(10.0F));
        items.add(keyBtn);
        hideKey("50");
        keyBtn = KeyConfig.createSmall();
        keyBtn.setKeyType(KeyConfig.TYPE_IMAGE).setPlaceholder(true).setMarginTop(DimenUtils.dpToPx(10.0F));
        items.add(keyBtn);
        keyBtn = KeyConfig.createSmall();
        keyBtn.setKeyCode("51").setLabel("VOL-").setBackground(0).setMarginTop(DimenUtils.dpToPx(10.0F)).setMarginBottom(DimenUtils.dpToPx(10.0F));
        items.add(keyBtn);
        hideKey("51");

        return items;
    }

    /**
     * Mirrors createVolumeKeys for CH+ and CH-, with a placeholder in the middle slot; here the
     * placeholder also has its background set.
     */
    private List<KeyConfig> createChannelKeys() {
        List<KeyConfig> items = new ArrayList<>();
        KeyConfig keyBtn;

        keyBtn = KeyConfig.createSmall();
        keyBtn.setKeyCode("43").setLabel("CH+").setMarginTop(DimenUtils.dpToPx(10.0F)).setBackground(0);
        items.add(keyBtn);
        hideKey("43");
        keyBtn = KeyConfig.createSmall();
        keyBtn.setKeyType(KeyConfig.TYPE_IMAGE).setBackground(0).setMarginTop(DimenUtils.dpToPx(10.0F)).setPlaceholder(true);
        items.add(keyBtn);
        keyBtn = KeyConfig.createSmall();
        keyBtn.setKeyCode("44").setLabel("CH-").setMarginTop(DimenUtils.dpToPx(10.0F)).setMarginBottom(DimenUtils.dpToPx(10.0F)).setBackground(0);
        items.add(keyBtn);
        hideKey("44");

        return items;
    }

    /**
     * Two small image keys, home then mute, each with a 10 dp top margin; only mute also gets a 10
     * dp bottom margin.
     */
    private List<KeyConfig> createHomeKeys() {
        List<KeyConfig> items = new ArrayList<>();
        KeyConfig keyBtn;

        keyBtn = KeyConfig.createSmall();
        keyBtn.setKeyCode("136").setLabel("homePager").setKeyType(KeyConfig.TYPE_IMAGE).setIcon(R.mipmap.ic_home_small).setMarginTop(DimenUtils.dpToPx(10.0F));
        items.add(keyBtn);
        hideKey("136");
        keyBtn = KeyConfig.createSmall();
        keyBtn.setKeyCode("106").setKeyType(KeyConfig.TYPE_IMAGE).setIcon(R.mipmap.ic_mute_small).setMarginTop(DimenUtils.dpToPx(10.0F)).setMarginBottom(DimenUtils.dpToPx(10.0F));
        hideKey("106");
        items.add(keyBtn);

        return items;
    }

    /**
     * Header columns in the order volume, home/mute, channel. Volume and channel each start 60 dp
     * down, while the home group is fixed at 41 dp square with no bottom margin.
     */
    private List<KeyView> buildHeaderWidgets(Context context, ViewGroup horzNode) {
        KeyGroupView volumeGroup = new KeyGroupView(context, horzNode);
        volumeGroup.setMarginTop(DimenUtils.dpToPx(context, 60.0F));
        volumeGroup.setKeys(createVolumeKeys());

        KeyGroupView homeGroup = new KeyGroupView(context, horzNode);
        homeGroup.setWidth(DimenUtils.dpToPx(context, 41.0F));
        homeGroup.setHeight(DimenUtils.dpToPx(context, 41.0F));
        homeGroup.setMarginBottom(0);
        homeGroup.setKeys(createHomeKeys());

        KeyGroupView channelGroup = new KeyGroupView(context, horzNode);
        channelGroup.setMarginTop(DimenUtils.dpToPx(context, 60.0F));
        channelGroup.setKeys(createChannelKeys());

        List<KeyView> items = new ArrayList<>();
        items.add(volumeGroup);
        items.add(homeGroup);
        items.add(channelGroup);

        return items;
    }
}
