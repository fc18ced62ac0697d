/*
 * Reads LAN description rows. uuidList collects the uuid of each LAN description that a LAN remote
 * controller points to.
 */
package minovex.daily.beatles.remote.data.db;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.entity.LANDescEntity;

public class LanDescDao extends BaseDao<LANDescEntity, Integer> {

    /**
     * Uses DataEngine's database helper, so DataEngine.startUp must have run first.
     */
    public LanDescDao() {
        this(DataEngine.getInstance().getDatabaseHelper());
    }

    public LanDescDao(OrmLiteSqliteOpenHelper helper) {
        super(helper);
    }

    public List<String> uuidList() {
        List<String> list = new ArrayList<>();
        QueryBuilder<LANDescEntity, Integer> builder = getDao().queryBuilder();

        List<LANDescEntity> result;
        try {
            // Only the uuid column is loaded, so the other fields of these entities stay unset.
            // The ids come from RemoteControllerDao.lanDescIds and are already distinct.
            result = builder.selectColumns("uuid").where().in("_id", new RemoteControllerDao().lanDescIds()).query();
        } catch (SQLException e) {
            e.printStackTrace();
            result = null;
        }
        // A failed query gives an empty list, not null.
        if (result == null) {
            list = new ArrayList<>();
        } else {
            for (LANDescEntity entity : result) {
                list.add(entity.getUuid());
            }
        }
        return list;
    }
}
