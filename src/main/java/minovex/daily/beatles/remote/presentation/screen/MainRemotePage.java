/*
 * Builds the main remote: a root KeyGroup receives the power key, catalog keys, a three-column
 * header row, a KeyGrid of two text keys and the default keys, then goes to populate.
 * buildHeaderWidgets builds the header columns back/menu, home/mute and volume against the
 * header's row node. Code 116 is built in both createNavKeys and createBackMenuKeys, so it appears
 * as a BACK text key in the grid and as a BACK image key in the header, and hideKey receives it
 * twice in one createRemote call.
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

import tv.remote.control.universal.R;

public class MainRemotePage extends BaseRemotePresenter {

    public MainRemotePage(Context context) {
        super(context);
    }

    @Override
    public KeyView createRemote() {
        // Root container; sections are attached in call order and the same object is returned.
        KeyGroup frame = new KeyGroup(context);

        // power buttons
        frame.addChildToRow(buildPowerRemote());
        // catalog keys
        frame.registerChildren(loadCatalogKeys());

        // header area
        KeyGroup horzGroup = new KeyGroup(context, (ViewGroup) frame.getView());
        horzGroup.setWrapContentWidth();

        // Created before buildHeaderWidgets because each column KeyGroupView takes this node as
        // its parent.
        ViewGroup horzNode = horzGroup.newRow();
        List<KeyView> groupItems = buildHeaderWidgets(context, horzNode);

        horzGroup.addChildrenToGroup(groupItems, horzNode);
        horzGroup.setMarginTop(DimenUtils.dpToPx(38.0F));
        // 38 dp above and 52 dp below the header row, the same spacing as on the DVD page.
        horzGroup.setMarginBottom(DimenUtils.dpToPx(52.0F));

        frame.addChildToRow(horzGroup);

        // navigation area
        KeyGrid navGrid = new KeyGrid(context);
        navGrid.registerChildren(createNavKeys());
        frame.addChildToRow(navGrid);

        // default actions
        frame.addChildToRow(loadDefaultKeys());

        populate(frame);

        return frame;
    }

    @Override
    public List<KeyConfig> buildPowerKeys() {
        List<KeyConfig> items = new ArrayList<>();
        KeyConfig item = KeyConfig.createSmall().setKeyCode("1").setKeyType(KeyConfig.TYPE_IMAGE).setIcon(R.mipmap.ic_box_onoff).setBackground(0);
        hideKey("1");
        items.add(item);
        return items;
    }

    public List<KeyConfig> createNavKeys() {
        List<KeyConfig> items = new ArrayList<>();
        KeyConfig keyBtn = KeyConfig.createDefault().setKeyCode("10195").setLabel("-/--");
        items.add(keyBtn);
        hideKey("10195");

        keyBtn = KeyConfig.createDefault().setKeyCode("116").setLabel("BACK");
        items.add(keyBtn);
        hideKey("116");

        return items;
    }

    /**
     * Column of two default-size keys: an image BACK key, then MENU with a 20 dp top margin inside
     * the same column.
     */
    public List<KeyConfig> createBackMenuKeys() {
        List<KeyConfig> items = new ArrayList<>();
        KeyConfig keyBtn;

        // back
        keyBtn = KeyConfig.createDefault().setKeyCode("116").setLabel("BACK").setKeyType(KeyConfig.TYPE_IMAGE).setIcon(R.mipmap.ic_back_big);
        items.add(keyBtn);
        hideKey("116");
        // menu
        keyBtn = KeyConfig.createDefault().setMarginTop(DimenUtils.dpToPx(20.0F)).setKeyCode("45").setLabel("MENU");
        items.add(keyBtn);
        hideKey("45");

        return items;
    }

    /**
     * Home and mute as default-size image keys; their group is sized to 41 dp square in
     * buildHeaderWidgets.
     */
    public List<KeyConfig> createHomeMuteKeys() {
        List<KeyConfig> items = new ArrayList<>();
        KeyConfig keyBtn;

        keyBtn = KeyConfig.createDefault().setKeyCode("136").setLabel("HOMEPAGE").setKeyType(KeyConfig.TYPE_IMAGE).setIcon(R.mipmap.ic_home_big);
        items.add(keyBtn);
        hideKey("136");
        keyBtn = KeyConfig.createDefault().setKeyCode("106").setKeyType(KeyConfig.TYPE_IMAGE).setIcon(R.mipmap.ic_mute_big).setLabel("MUTE");
        items.add(keyBtn);
        hideKey("106");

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

    /**
     * Columns go to addChildrenToGroup in the order back/menu, home/mute, volume.
     */
    private List<KeyView> buildHeaderWidgets(Context context, ViewGroup horzNode) {
        KeyGroupView backMenuGroup = new KeyGroupView(context, horzNode);
        backMenuGroup.setMarginBottom(0);
        backMenuGroup.setKeys(createBackMenuKeys());

        KeyGroupView homeMuteGroup = new KeyGroupView(context, horzNode);
        // Only the middle group gets a fixed 41 dp width and height; the first two groups both
        // drop their bottom margin.
        homeMuteGroup.setWidth(DimenUtils.dpToPx(context, 41.0F));
        homeMuteGroup.setHeight(DimenUtils.dpToPx(context, 41.0F));
        homeMuteGroup.setMarginBottom(0);
        homeMuteGroup.setKeys(createHomeMuteKeys());

        KeyGroupView volumeGroup = new KeyGroupView(context, horzNode);
        // The volume column alone starts 60 dp down.
        volumeGroup.setMarginTop(DimenUtils.dpToPx(context, 60.0F));
        volumeGroup.setKeys(createVolumeKeys());

        List<KeyView> items = new ArrayList<>();
        items.add(backMenuGroup);
        items.add(homeMuteGroup);
        items.add(volumeGroup);

        return items;
    }
}
