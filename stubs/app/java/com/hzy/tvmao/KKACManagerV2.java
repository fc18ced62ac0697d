/*
 * Stand-in for the Kookong SDK's air-conditioner engine: keeps the AC state (power, mode,
 * temperature, wind speed, up/down swing) and computes the IR pattern for it.
 *
 * The code set's ext tag 1 is the AC's address byte (the code set id when it has none). The
 * pattern is a pulse-distance frame: a 9000/4500 us lead, then bytes sent low bit first
 * (560/1690 us for a one, 560/560 us for a zero) and a closing 560 us pulse. The bytes are the
 * address, its inverse, power | mode << 1 | swing << 4 | wind << 5, the temperature less 16,
 * and the sum of those four.
 */
package com.hzy.tvmao;

import com.hzy.tvmao.ir.ac.ACStateV2;

import java.util.ArrayList;
import java.util.HashMap;

public class KKACManagerV2 {
    public static final int MODE_COOL = 0, MODE_HEAT = 1, MODE_AUTO = 2, MODE_FAN = 3, MODE_DRY = 4;
    private static final int MIN_TEMP = 16, MAX_TEMP = 30;

    private int address;
    private boolean empty = true;

    // 1 is off, 0 on.
    private int power = 1;
    private int mode = MODE_COOL;
    private int temp = 26;
    private int windSpeed;
    private int swing;

    public void initIRData(int codeSetId, HashMap<Integer, String> exts, ArrayList<Integer> keys) {
        String ext = exts == null ? null : exts.get(1);
        address = (ext == null ? codeSetId : Integer.parseInt(ext.trim())) & 0xFF;
        empty = false;
    }

    public boolean stateIsEmpty() {
        return empty;
    }

    /** "power,mode,temp,wind,swing"; anything else leaves the state as it is. */
    public void setACStateV2FromString(String state) {
        String[] v = state == null ? new String[0] : state.split(",");
        if (v.length != 5) {
            return;
        }
        power = Integer.parseInt(v[0]);
        mode = Integer.parseInt(v[1]);
        temp = Integer.parseInt(v[2]);
        windSpeed = Integer.parseInt(v[3]);
        swing = Integer.parseInt(v[4]);
    }

    public String getACStateV2InString() {
        return power + "," + mode + "," + temp + "," + windSpeed + "," + swing;
    }

    public int getPowerState() {
        return power;
    }

    public void changePowerState() {
        power = power == 1 ? 0 : 1;
    }

    public int getCurModelType() {
        return mode;
    }

    /** Cool, heat, auto, fan, dry, then cool again. */
    public void changeACModel() {
        mode = (mode + 1) % (MODE_DRY + 1);
    }

    /** Every mode is there. */
    public boolean isContainsTargetModel(int target) {
        return target >= MODE_COOL && target <= MODE_DRY;
    }

    public void changeACTargetModel(int target) {
        mode = target;
    }

    /** The fan mode has no temperature. */
    public boolean isTempCanControl() {
        return mode != MODE_FAN;
    }

    public int getCurTemp() {
        return temp;
    }

    public void increaseTmp() {
        temp = Math.min(MAX_TEMP, temp + 1);
    }

    public void decreaseTmp() {
        temp = Math.max(MIN_TEMP, temp - 1);
    }

    /** The dry mode keeps its own wind speed. */
    public boolean isWindSpeedCanControl() {
        return mode != MODE_DRY;
    }

    /** Auto, low, middle, high. */
    public void changeWindSpeed() {
        windSpeed = (windSpeed + 1) % 4;
    }

    public int getCurUDDirectType() {
        return ACStateV2.UDWindDirectType.UDDIRECT_FULL;
    }

    public void changeUDWindDirect(int key) {
        swing = key == ACStateV2.UDWindDirectKey.UDDIRECT_KEY_SWING ? 1 : 0;
    }

    public int[] getACIRPatternIntArray() {
        int[] bytes = {address, ~address & 0xFF,
                power | mode << 1 | swing << 4 | windSpeed << 5, temp - MIN_TEMP, 0};
        bytes[4] = (bytes[0] + bytes[1] + bytes[2] + bytes[3]) & 0xFF;
        int[] pattern = new int[2 + bytes.length * 16 + 1];
        int n = 0;
        pattern[n++] = 9000;
        pattern[n++] = 4500;
        for (int b : bytes) {
            for (int bit = 0; bit < 8; bit++) {
                pattern[n++] = 560;
                pattern[n++] = ((b >> bit) & 1) == 1 ? 1690 : 560;
            }
        }
        pattern[n] = 560;
        return pattern;
    }
}
