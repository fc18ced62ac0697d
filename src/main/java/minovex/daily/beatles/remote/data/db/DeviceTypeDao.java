/*
 * Gives BaseDao's operations for device type rows, keyed by an Integer id.
 */
package minovex.daily.beatles.remote.data.db;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import minovex.daily.beatles.remote.data.entity.DeviceTypeEntity;

public class DeviceTypeDao extends BaseDao<DeviceTypeEntity, Integer> {

    public DeviceTypeDao(OrmLiteSqliteOpenHelper helper) {
        super(helper);
    }
}
