/*
 * Builds the amplifier remote as a tree of key containers. createRemote fills a root KeyGroup with
 * a power row, catalog keys, a horizontal header row and the default keys, then passes the frame
 * to populate and returns it. The header row is a nested KeyGroup whose single row node is given
 * to three KeyGroupView columns made by buildHeaderWidgets, each filled from one of the KeyConfig
 * list builders. Every builder passes each real key code to hideKey right after creating its
 * config; the placeholder in createNavKeys has no code and gets no hideKey call.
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
import minovex.daily.beatles.remote.keys.KeyView;

import tv.remote.control.universal.R;

public class AmplifierRemotePage extends BaseRemotePresenter {

    public AmplifierRemotePage(Context context) {
        super(context);
    }

    @Override
    public KeyView createRemote() {
        // Root container: every section below is attached to it in the order of the calls, and it
        // is the value returned.
        KeyGroup frame = new KeyGroup(context);

        // power buttons
        frame.addChildToRow(buildPowerRemote());

        // catalog keys
        frame.registerChildren(loadCatalogKeys());

        // header area
        KeyGroup horzGroup = new KeyGroup(context, (ViewGroup) frame.getView());
        horzGroup.setWrapContentWidth();

        // The row node has to exist before buildHeaderWidgets runs, because each KeyGroupView is
        // constructed against it; the same node is then passed back to addChildrenToGroup.
        ViewGroup horzNode = horzGroup.newRow();

        List<KeyView> groupItems = buildHeaderWidgets(context, horzNode);

        horzGroup.addChildrenToGroup(groupItems, horzNode);

        // 38 dp above and 20 dp below the header, converted with the dpToPx overload that takes no
        // context.
        horzGroup.setMarginTop(DimenUtils.dpToPx(38.0F));
        horzGroup.setMarginBottom(DimenUtils.dpToPx(20.0F));

        frame.addChildToRow(horzGroup);

        // default actions
        frame.addChildToRow(loadDefaultKeys());

        // populate receives the frame only after all four sections have been attached.
        populate(frame);

        return frame;
    }

    @Override
    public List<KeyConfig> buildPowerKeys() {
        List<KeyConfig> items = new ArrayList<>();

        KeyConfig item = KeyConfig.createSmall().setKeyCode("1").setKeyType(KeyConfig.TYPE_IMAGE).setIcon(R.mipmap.ic_poweramplifier_onoff).setBackground(0);
        hideKey("1");
        items.add(item);

        return items;
    }

    public List<KeyConfig> createMuteMenuKeys() {
        List<KeyConfig> items = new ArrayList<>();
        KeyConfig keyBtn;

        keyBtn = KeyConfig.createDefault().setKeyCode("106").setKeyType(KeyConfig.TYPE_IMAGE).setIcon(R.mipmap.ic_mute_big).setLabel("MUTE");
        items.add(keyBtn);
        hideKey("106");
        // menu
        keyBtn = KeyConfig.createDefault().setMarginTop(DimenUtils.dpToPx(20.0F)).setKeyCode("45").setLabel("MENU");
        items.add(keyBtn);
        hideKey("45");

        return items;
    }

    public List<KeyConfig> createNavKeys() {
        List<KeyConfig> items = new ArrayList<>();
        KeyConfig keyBtn = KeyConfig.createDefault().setKeyCode("10195").setLabel("-/--");
        items.add(keyBtn);
        hideKey("10195");

        // This second entry has no key code, so it only fills a slot in the 41 dp group and is not
        // passed to hideKey.
        keyBtn = KeyConfig.createDefault().setPlaceholder(true);
        items.add(keyBtn);

        return items;
    }

    private List<KeyConfig> createVolumeKeys() {
        List<KeyConfig> items = new ArrayList<>();
        KeyConfig keyBtn;

        keyBtn = KeyConfig.createDefault();
        keyBtn.setKeyCode("50").setLabel("VOL+").setBackground(0);
        items.add(keyBtn);
        hideKey("50");
        keyBtn = KeyConfig.createDefault();
        keyBtn.setKeyCode("51").setLabel("VOL-").setBackground(0);
        items.add(keyBtn);
        hideKey("51");

        return items;
    }

    private List<KeyView> buildHeaderWidgets(Context context, ViewGroup horzNode) {
        // The three groups share horzNode as parent and go into the list in the order mute/menu,
        // nav, volume, which is the order addChildrenToGroup receives them.
        KeyGroupView muteMenuGroup = new KeyGroupView(context, horzNode);
        muteMenuGroup.setMarginBottom(0);
        muteMenuGroup.setKeys(createMuteMenuKeys());

        KeyGroupView navGroup = new KeyGroupView(context, horzNode);
        // Only this group gets a fixed 41 dp width and height; the volume group instead keeps its
        // default size and starts 60 dp down.
        navGroup.setWidth(DimenUtils.dpToPx(context, 41.0F));
        navGroup.setHeight(DimenUtils.dpToPx(context, 41.0F));
        navGroup.setMarginBottom(0);
        navGroup.setKeys(createNavKeys());

        KeyGroupView volumeGroup = new KeyGroupView(context, horzNode);
        volumeGroup.setMarginTop(DimenUtils.dpToPx(context, 60.0F));
        volumeGroup.setKeys(createVolumeKeys());

        List<KeyView> items = new ArrayList<>();
        items.add(muteMenuGroup);
        items.add(navGroup);
        items.add(volumeGroup);

        return items;
    }
}
