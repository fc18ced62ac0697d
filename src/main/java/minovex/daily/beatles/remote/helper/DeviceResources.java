/*
 * Turns a device type id into drawable and string resource ids by using the id directly as an
 * index into three parallel tables. Index 0 in each table is a placeholder, so ids that start at 1
 * line up with their entries and need no offset.
 */
package minovex.daily.beatles.remote.helper;

import tv.remote.control.universal.R;

/**
 * Icons and names of the device types, by type id (1 set-top box, 2 TV, 3 TV box, 4 DVD, 5 air
 * conditioner, 6 projector, 7 amplifier, 8 fan, 9 camera, 10 light). Unknown types give 0.
 */
public class DeviceResources {

    /**
     * Entry i must describe type i in all three tables, so a new type has to be appended to each
     * table at the same position.
     */
    private static final int[] ICONS = {0, R.mipmap.ic_device_stb, R.mipmap.ic_device_tv, R.mipmap.ic_device_box,
            R.mipmap.ic_device_dvd, R.mipmap.ic_device_ac, R.mipmap.ic_device_projector, R.mipmap.ic_device_amplifier,
            R.mipmap.ic_device_fan, R.mipmap.ic_device_camera, R.mipmap.ic_device_light};
    private static final int[] LARGE_ICONS = {0, R.mipmap.ic_device_stb_lg, R.mipmap.ic_device_tv_lg,
            R.mipmap.ic_device_box_lg, R.mipmap.ic_device_dvd_lg, R.mipmap.ic_device_ac_lg,
            R.mipmap.ic_device_projector_lg, R.mipmap.ic_device_amplifier_lg, R.mipmap.ic_device_fan_lg,
            R.mipmap.ic_device_camera_lg, R.mipmap.ic_device_light_lg};
    private static final int[] NAMES = {0, R.string.device_type_stb, R.string.device_type_tv, R.string.device_type_box,
            R.string.device_type_dvd, R.string.device_type_ac, R.string.device_type_projector,
            R.string.device_type_amplifier, R.string.device_type_fan, R.string.device_type_camera,
            R.string.device_type_light};

    public static int getIconRes(int deviceType) {
        return lookup(ICONS, deviceType);
    }

    public static int getLgIconRes(int deviceType) {
        return lookup(LARGE_ICONS, deviceType);
    }

    public static int getNameRes(int deviceType) {
        return lookup(NAMES, deviceType);
    }

    /**
     * Checks bounds before indexing. For example, type 10 gives table[10]. Type 0, a negative id
     * or 11, against tables of 11 entries, give 0 instead of an ArrayIndexOutOfBoundsException,
     * and 0 is never a valid Android resource id.
     */
    private static int lookup(int[] table, int deviceType) {
        return deviceType > 0 && deviceType < table.length ? table[deviceType] : 0;
    }
}
