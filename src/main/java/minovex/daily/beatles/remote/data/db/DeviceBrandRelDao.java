/*
 * Reads device-to-brand relation rows for one country and device type, joined with the brand
 * table. popular returns the first limit rows by ascending RANK, and query returns all matches.
 * Both uppercase the country before comparing, so "us" matches "US", and both return null when the
 * query throws.
 */
package minovex.daily.beatles.remote.data.db;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

import minovex.daily.beatles.remote.data.entity.BrandEntity;
import minovex.daily.beatles.remote.data.entity.DeviceBrandRelEntity;

public class DeviceBrandRelDao extends BaseDao<DeviceBrandRelEntity, Object> {

    public DeviceBrandRelDao(OrmLiteSqliteOpenHelper helper) {
        super(helper);
    }

    public List<DeviceBrandRelEntity> popular(String country, int deviceTypeId, int limit) {
        List<DeviceBrandRelEntity> rels = null;
        QueryBuilder<DeviceBrandRelEntity, Object> deviceBrandRel = getDao().queryBuilder();
        // Each call builds a BrandDao on the same helper only to get the brand query builder for
        // the join.
        QueryBuilder<BrandEntity, Integer> brand = new BrandDao(getHelper()).getDao().queryBuilder();

        try {
            // A null country throws NullPointerException at toUpperCase.
            rels = deviceBrandRel.leftJoin(brand).orderBy("RANK", true).limit((long) limit).where().eq("DEVICE_TYPE_ID", deviceTypeId).and().eq("COUNTRY", country.toUpperCase()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return rels;
    }

    public List<DeviceBrandRelEntity> query(String country, int deviceTypeId) {
        List<DeviceBrandRelEntity> rels = null;
        QueryBuilder<DeviceBrandRelEntity, Object> deviceBrandRel = getDao().queryBuilder();
        QueryBuilder<BrandEntity, Integer> brand = new BrandDao(getHelper()).getDao().queryBuilder();
        try {
            rels = deviceBrandRel.leftJoin(brand).where().eq("DEVICE_TYPE_ID", deviceTypeId).and().eq("COUNTRY", country.toUpperCase()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return rels;
    }
}
