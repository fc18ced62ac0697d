/*
 * Lays out the air-conditioner remote on top of BaseRemotePresenter. createRemote stacks, in
 * order, an optional status panel, a wrap-width block of power/mode, temperature and swing rows,
 * and a bottom grid of mode keys. It then calls populate, which appends remaining entries and
 * wires clicks. Each predefined key's label goes to hideKey as it is built, so populate leaves
 * those entries out of the leftover grid. setCustomMode must come before createRemote for the
 * panel to be built; setMode, setTemperature and setSwitchOn act only once that panel exists.
 */
package minovex.daily.beatles.remote.presentation.screen;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.remote.helper.DimenUtils;
import minovex.daily.beatles.remote.keys.AcRemotePanel;
import minovex.daily.beatles.remote.keys.KeyConfig;
import minovex.daily.beatles.remote.keys.KeyGrid;
import minovex.daily.beatles.remote.keys.KeyGroup;
import minovex.daily.beatles.remote.keys.KeyGroupView;
import minovex.daily.beatles.remote.keys.KeyView;

import tv.remote.control.universal.R;

public class AirConditionerPresenter extends BaseRemotePresenter {
    /**
     * Stays null until createRemote runs with customMode set. The status setters check it before
     * use.
     */
    private AcRemotePanel acPanel;
    /**
     * Decides whether createRemote builds the status panel, and also switches off key disabling
     * through isSelectable.
     */
    private boolean customMode = false;
    /**
     * Builds three row views inside the given parent. Only the temperature row gets a fixed size:
     * 60 dp wide and 41 dp high.
     */
    private List<KeyView> buildRows(final Context context, ViewGroup parent){

        KeyGroupView powerKeys = new KeyGroupView(context, parent);
        powerKeys.setBottomMargin(0);
        powerKeys.registerChildren(buildPowerRow());

        KeyGroupView tempKeys = new KeyGroupView(context, parent);
        tempKeys.setWidth(DimenUtils.dpToPx(context, 60.0F));
        tempKeys.setHeight(DimenUtils.dpToPx(context, 41.0F));
        tempKeys.setMinHeight(DimenUtils.dpToPx(context, 41.0F));
        tempKeys.registerChildren(buildTempRow());

        KeyGroupView swingKeys = new KeyGroupView(context, parent);
        swingKeys.setBottomMargin(0);
        swingKeys.registerChildren(buildSwingRow());

        List<KeyView> keyViews = new ArrayList<>();
        keyViews.add(powerKeys);
        keyViews.add(tempKeys);
        keyViews.add(swingKeys);
        return keyViews;
    }

    private List<KeyConfig> buildSwingRow(){

        List<KeyConfig> keys = new ArrayList<>();
        // Labels "6" and "7" are hidden so that entries with those keys are not laid out again in
        // the leftover grid.
        KeyConfig swingKey = KeyConfig.createDefault().setLabel("6").setText("SWING");
        hideKey("6");
        KeyConfig fixKey = KeyConfig.createDefault().setText("WIND MODE FIX").setType(KeyConfig.TYPE_IMAGE).setImageRes(R.mipmap.ic_air_direction).setLabel("7");
        hideKey("7");
        keys.add(swingKey);
        keys.add(fixKey);
        return keys;
    }
    public AirConditionerPresenter(Context context) {
        super(context);

    }

    public void setMode(byte mode){
        if(acPanel != null && customMode){
            acPanel.setMode(mode);
        }
    }

    public void setCustomMode(boolean custom) {
        this.customMode = custom;
    }

    @Override
    public boolean isSelectable()
    {
        // In custom mode populate skips disabling, so predefined keys with no matching entry stay
        // enabled.
        return !customMode;
    }

    public void setTemperature(String temp){
        if(acPanel != null && customMode){
            // The Celsius unit is only appended to numeric values
            String unit = " \u2103";
            try {
                Double.parseDouble(temp);
            } catch (Exception e) {
                unit = "";
            }
            acPanel.setStatusText(temp + unit);
        }
    }

    public void setSwitchOn(boolean switchOn){
        if(acPanel != null && customMode) {
            // Shows the panel's keys when the unit is switched on and hides them when it is off.
            acPanel.setKeysVisible(switchOn);
        }
    }
    @Override
    public KeyView createRemote() {
        final Context context = getContext();

        // Acts as the outer column. In custom mode the status panel becomes its first row.
        KeyGroup groups = new KeyGroup(context);
        if(customMode){
            acPanel = new AcRemotePanel(context);
            groups.addChildToRow(acPanel);
    }

        // Nested inside the outer group's view. newRow returns the container that serves both as
        // parent for the row views and as the group they are added to.
        KeyGroup keysGroup = new KeyGroup(context,(ViewGroup) groups.getView());
        keysGroup.setWrapContentWidth();
        ViewGroup airContainer = keysGroup.newRow();
        keysGroup.addChildrenToGroup(buildRows(context, airContainer), airContainer);
        keysGroup.setTopMargin(DimenUtils.dpToPx(38.0F));
        keysGroup.setBottomMargin(DimenUtils.dpToPx(20.0F));
        groups.addChildToRow(keysGroup);
        KeyGrid bottomRow = new KeyGrid(context);
        bottomRow.registerChildren(buildModeRow());

        groups.addChildToRow(bottomRow);


        // Must run after every predefined row is added and every hideKey call from the builders
        // has run. Otherwise the leftover grid would repeat those keys, and later rows would miss
        // the click listener.
        populate(groups);
        return groups;
    }

    public List<KeyConfig> buildPowerRow() {
        List<KeyConfig> keys = new ArrayList<>();
        KeyConfig powerKey = KeyConfig.createDefault().setLabel("1").setType(KeyConfig.TYPE_IMAGE).setImageRes(R.mipmap.ic_onoff).setText("POWER");
        hideKey("1");

        // The mode key sits 20 dp below the power key within the same row.
        KeyConfig modeKey = KeyConfig.createDefault().setTopMargin(DimenUtils.dpToPx(20.0F)).setLabel("2").setText("MODE");
        hideKey("2");
        keys.add(powerKey);
        keys.add(modeKey);
        return keys;
    }
    public List<KeyConfig> buildTempRow() {
        List<KeyConfig> keys = new ArrayList<>();
        // Both temperature keys are hidden as they are built, so entries "3" and "4" appear only
        // here.
        KeyConfig tempUpKey = KeyConfig.createDefault().setLabel("3").setText("TEMP+").setBackgroundRes(0);
        keys.add(tempUpKey);
        hideKey("3");


        KeyConfig tempDownKey = KeyConfig.createDefault().setLabel("4").setText("TEMP-").setBackgroundRes(0);
        keys.add(tempDownKey);
        hideKey("4");

        return keys;
    }

    public List<KeyConfig> buildModeRow(){
        List<KeyConfig> keys = new ArrayList<>();
        // The heat and cool keys are hidden under their own labels, which keeps any entries with
        // those keys out of the leftover grid.
        KeyConfig modeHeatKey = KeyConfig.createDefault().setText("HEATING").setType(KeyConfig.TYPE_IMAGE).setImageRes(R.mipmap.ic_air_heat).setLabel("99999999999");
        hideKey("99999999999");
        keys.add(modeHeatKey);
        KeyConfig modeCoolKey = KeyConfig.createDefault().setText("COOL").setType(KeyConfig.TYPE_IMAGE).setImageRes(R.mipmap.ic_air_cool).setLabel("99999999998");
        hideKey("99999999998");
        keys.add(modeCoolKey);
        KeyConfig modeFanKey = KeyConfig.createDefault().setText("WIND SPEED").setType(KeyConfig.TYPE_IMAGE).setImageRes(R.mipmap.ic_air_wind).setLabel("5");
        hideKey("5");
        keys.add(modeFanKey);
        return keys;
    }


}
