/*
 * Gives BaseDao's operations for brand rows, keyed by an Integer id.
 */
package minovex.daily.beatles.remote.data.db;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import minovex.daily.beatles.remote.data.entity.BrandEntity;

public class BrandDao extends BaseDao<BrandEntity, Integer> {

    public BrandDao(OrmLiteSqliteOpenHelper helper) {
        super(helper);
    }

}
