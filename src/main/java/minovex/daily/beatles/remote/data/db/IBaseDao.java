/*
 * CRUD contract for one entity type T with primary key type ID, plus access to its ORMLite Dao.
 */
package minovex.daily.beatles.remote.data.db;

import com.j256.ormlite.dao.Dao;

import java.util.List;

public interface IBaseDao<T, ID> {

    int add(T d);

    int addList(List<T> data);

    int delete(ID id);

    T get(ID id);

    List<T> getAll();

    Dao<T, ID> getDao();

    int update(T d);
}
