/*
 * Reads and removes remote controller rows; each row points at a description by type and id.
 * delete also removes a LAN controller's description row. getByLanUuid finds the controller whose
 * LAN description has a given uuid, and getByType lists the controllers of one description type.
 * lanDescIds gathers the description ids that LanDescDao.uuidList filters on. The no-argument
 * constructor needs DataEngine.startUp to have run.
 */
package minovex.daily.beatles.remote.data.db;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;

import rx.Observable;

public class RemoteControllerDao extends BaseDao<RemoteControllerEntity, Integer> {

    public RemoteControllerDao() {
        this(DataEngine.getInstance().getDatabaseHelper());
    }

    public RemoteControllerDao(OrmLiteSqliteOpenHelper helper) {
        super(helper);
    }

    /**
     * A LAN controller also deletes its LAN description, before deleting the controller row
     * itself. The id must exist, because the fetched entity is dereferenced.
     */
    @Override
    public int delete(Integer id) {
        RemoteControllerEntity entity = get(id);
        int descId = entity.getDescId();

        if (entity.getDescType() == RemoteControllerEntity.DESC_TYPE_LAN) {
            LanDescDao dao = new LanDescDao();
            dao.delete(descId);
        }

        return super.delete(id);
    }

    public RemoteControllerEntity getByLanUuid(String uuid) {
        RemoteControllerEntity result;
        try {
            // The raw query returns only the controller id, so the row mapper gives a partial
            // entity, and get then reloads the full row by that id. Only the first match is used.
            // No match, or an SQLException, gives null.
            GenericRawResults<RemoteControllerEntity> results = getDao().queryRaw("select r._id from t_remote_controller r left join t_lan_desc l on r.target_desc_id = l._id where l.uuid = ?", getDao().getRawRowMapper(), uuid);
            if (results == null) {
                result = null;
            } else {
                RemoteControllerEntity entity = results.getFirstResult();
                if (entity == null) {
                    result = null;
                } else {
                    result = get(entity.getId());
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public Observable<List<RemoteControllerEntity>> getByType(int descType) {
        QueryBuilder<RemoteControllerEntity, Integer> builder = getDao().queryBuilder();
        List<RemoteControllerEntity> result = new ArrayList<>();
        try {
            // The type is compared as a string, so 2 becomes "2". The query runs here, not on
            // subscribe, and a failure emits an empty list.
            result = builder.where().eq("target_desc_type", descType + "").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return Observable.just(result);
    }

    public List<Integer> lanDescIds() {
        List<Integer> list = new ArrayList<>();
        QueryBuilder<RemoteControllerEntity, Integer> builder = getDao().queryBuilder();
        try {
            // Distinct desc ids of the LAN controllers.
            List<RemoteControllerEntity> result = builder.selectColumns("target_desc_id").distinct()
                    .where().eq(RemoteControllerEntity.COLUMN_DESC_TYPE, RemoteControllerEntity.DESC_TYPE_LAN).query();
            // Each entity carries only target_desc_id, the one column selected.
            for (RemoteControllerEntity entity : result) {
                list.add(entity.getDescId());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return list;
    }
}
