/*
 * Implements the common ORMLite operations once for every entity DAO. Each method gets the typed
 * Dao through getDao, which reads the entity class from the subclass's generic declaration, and
 * then calls that Dao. An SQLException is printed and turned into a fallback value: -1 for counts,
 * null for get and an empty list for getAll.
 */
package minovex.daily.beatles.remote.data.db;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.lang.reflect.ParameterizedType;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BaseDao<T, ID> implements IBaseDao<T, ID> {

    private OrmLiteSqliteOpenHelper helper;

    public BaseDao(OrmLiteSqliteOpenHelper helper) {
        this.helper = helper;
    }

    public static String getUpdateSql(String reason) {
        String sql = "";
        return sql;
    }

    @Override
    public int add(T d) {
        int result = -1;
        try {
            result = getDao().create(d);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int addList(List<T> data) {
        int result = -1;
        try {
            // Returns the number of rows that ORMLite's batch create reports.
            result = getDao().create(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int delete(ID id) {
        int result = -1;
        try {
            result = getDao().deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get(ID id) {
        T t = null;
        try {
            t = getDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return t;
    }

    @Override
    public List<T> getAll() {
        List<T> result = new ArrayList<>();
        try {
            result = getDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public Dao<T, ID> getDao() {
        // Works only for a subclass that names the entity type directly. For example, BrandDao
        // extends BaseDao<BrandEntity, Integer>, which gives BrandEntity.class. A plain BaseDao
        // instance has no parameterized superclass, so this cast throws ClassCastException.
        Class<T> clazz = (Class<T>) ((ParameterizedType) this.getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        // Stays null when the helper cannot create the DAO.
        Dao<T, ID> dao = null;
        try {
            dao = getHelper().getDao(clazz);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dao;
    }

    public OrmLiteSqliteOpenHelper getHelper() {
        return helper;
    }

    @Override
    public int update(T d) {
        int result = -1;
        try {
            result = getDao().update(d);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }
}
