/*
 * Stores brand-to-remote relation rows under string keys, and converts the remote list to and from
 * one comma-separated string.
 */
package minovex.daily.beatles.remote.data.db;

import com.google.common.base.Joiner;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import minovex.daily.beatles.remote.data.entity.BrandRemoteRelEntity;

public class BrandRemoteRelDao extends BaseDao<BrandRemoteRelEntity, String> {

    public BrandRemoteRelDao(OrmLiteSqliteOpenHelper helper) {
        super(helper);
    }

    public static String arrayToString(String[] remotes) {
        return Joiner.on(",").join(remotes);
    }

    /**
     * keyGen("US", 2, 12) gives "US-2-12".
     */
    public static String keyGen(String country, int deviceType, int brandId) {
        return country + "-" + deviceType + "-" + brandId;
    }

    /**
     * Inverse of arrayToString: "a,b" gives {"a","b"}. The empty check yields no elements, where
     * split would give one empty string.
     */
    public static String[] stringToArray(String remotes) {
        return remotes.isEmpty() ? new String[0] : remotes.split(",");
    }
}
