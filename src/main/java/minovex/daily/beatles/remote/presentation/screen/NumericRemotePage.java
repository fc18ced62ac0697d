/*
 * Builds a page of three KeyGrid rows on a root KeyGroup, which then goes to populate: one large
 * light key, three power keys and four number keys, in that order. Each builder creates
 * default-size configs, gives them top margins, and passes every key code to hideKey right after
 * adding the config. Unlike the other pages here, createRemote adds no catalog, header or
 * default-key sections.
 */
package minovex.daily.beatles.remote.presentation.screen;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.remote.helper.DimenUtils;
import minovex.daily.beatles.remote.keys.KeyConfig;
import minovex.daily.beatles.remote.keys.KeyGrid;
import minovex.daily.beatles.remote.keys.KeyGroup;
import minovex.daily.beatles.remote.keys.KeyView;

import tv.remote.control.universal.R;

public class NumericRemotePage extends BaseRemotePresenter {

    public NumericRemotePage(Context context) {
        super(context);
    }

    @Override
    public KeyView createRemote() {
        KeyGroup frame = new KeyGroup(context);

        // light buttons
        KeyGrid group = new KeyGrid(context);
        // Only this first grid calls prepareLayout before registering its children; the power and
        // number grids skip it.
        group.prepareLayout();
        group.registerChildren(createLightKeys());

        frame.addChildToRow(group);

        // power buttons
        group = new KeyGrid(context);

        group.registerChildren(createPowerKeys());

        frame.addChildToRow(group);

        // number buttons
        group = new KeyGrid(context);

        group.registerChildren(createNumberKeys());

        frame.addChildToRow(group);

        populate(frame);

        return frame;
    }

    /**
     * Four number keys, each with a 20 dp top margin; the labels 1 to 4 are display text and
     * differ from the key codes.
     */
    public List<KeyConfig> createNumberKeys() {
        List<KeyConfig> items = new ArrayList<>();
        KeyConfig keyBtn;

        keyBtn = KeyConfig.createDefault().setKeyCode("61").setMarginTop(DimenUtils.dpToPx(20.0F)).setLabel("1");
        items.add(keyBtn);
        hideKey("61");
        keyBtn = KeyConfig.createDefault().setKeyCode("66").setMarginTop(DimenUtils.dpToPx(20.0F)).setLabel("2");
        items.add(keyBtn);
        hideKey("66");
        keyBtn = KeyConfig.createDefault().setKeyCode("71").setMarginTop(DimenUtils.dpToPx(20.0F)).setLabel("3");
        items.add(keyBtn);
        hideKey("71");
        keyBtn = KeyConfig.createDefault().setKeyCode("76").setMarginTop(DimenUtils.dpToPx(20.0F)).setLabel("4");
        items.add(keyBtn);
        hideKey("76");

        return items;
    }

    /**
     * Three keys with a 40 dp top margin each: an image toggle using code 1, then separate POWER
     * ON and POWER OFF keys with their own codes.
     */
    public List<KeyConfig> createPowerKeys() {
        List<KeyConfig> items = new ArrayList<>();
        KeyConfig keyBtn;

        keyBtn = KeyConfig.createDefault().setKeyCode("1").setKeyType(KeyConfig.TYPE_IMAGE).setMarginTop(DimenUtils.dpToPx(40.0F)).setIcon(R.mipmap.ic_onoff).setLabel("1");
        items.add(keyBtn);
        hideKey("1");

        keyBtn = KeyConfig.createDefault().setKeyCode("5907").setMarginTop(DimenUtils.dpToPx(40.0F)).setLabel("POWER ON");
        items.add(keyBtn);
        hideKey("5907");
        keyBtn = KeyConfig.createDefault().setKeyCode("5912").setMarginTop(DimenUtils.dpToPx(40.0F)).setLabel("POWER OFF");
        items.add(keyBtn);
        hideKey("5912");

        return items;
    }

    public List<KeyConfig> createLightKeys() {
        List<KeyConfig> items = new ArrayList<>();

        // One image key, 245 dp square, with 40 dp above and 2 dp below. It reuses code 1, the
        // same code as the first power key.
        KeyConfig keyBtn = KeyConfig.createDefault().setKeyCode("1").setIcon(R.mipmap.ic_light).setKeyType(KeyConfig.TYPE_IMAGE).setWidth(DimenUtils.dpToPx(245.0F)).setHeight(DimenUtils.dpToPx(245.0F)).setMarginBottom(DimenUtils.dpToPx(2.0F)).setMarginTop(DimenUtils.dpToPx(40.0F));
        items.add(keyBtn);
        hideKey("1");

        return items;
    }
}
