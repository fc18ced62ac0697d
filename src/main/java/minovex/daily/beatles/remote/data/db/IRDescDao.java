package minovex.daily.beatles.remote.data.db;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import minovex.daily.beatles.remote.data.entity.IRDescEntity;

/**
 * IRDescEntity rows keyed by Integer; getDao reads these type arguments.
 */
public class IRDescDao extends BaseDao<IRDescEntity, Integer> {

    public IRDescDao(OrmLiteSqliteOpenHelper helper) {
        super(helper);
    }
}
