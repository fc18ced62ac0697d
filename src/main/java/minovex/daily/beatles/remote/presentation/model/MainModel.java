/*
 * Reads, renames and deletes saved remotes through a DAO built on the shared database helper. It
 * builds a display list split into IR and LAN sections, each with a text header. A section with no
 * remotes is dropped entirely rather than showing a bare header.
 */
package minovex.daily.beatles.remote.presentation.model;

import android.content.Context;

import java.util.List;

import minovex.daily.beatles.remote.base.network.BaseRemoteModel;
import minovex.daily.beatles.remote.brandtag.TextItem;
import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.db.RemoteControllerDao;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;

import rx.Observable;

public class MainModel extends BaseRemoteModel
{
    private RemoteControllerDao dao;

    public MainModel(Context context)
    {
        super(context);
        dao = new RemoteControllerDao(DataEngine.getInstance().getDatabaseHelper());
    }

    public int delete(int id)
    {
        return dao.delete(id);
    }

    public Observable<List<Object>> getIRs()
    {
        // The header is prepended with `startWith` and each entity is cast to `Object` so headers
        // and remotes fit one list. For example, with no IR remotes the list is just the header,
        // size 1, and is cleared to empty.
        return dao.getByType(RemoteControllerEntity.DESC_TYPE_IR)
                .flatMap(list -> Observable.from(list))
                .map(item -> (Object) item)
                .startWith(new TextItem("IR remote"))
                .toList().map(list -> {
                    // only the header is left when there are no remotes
                    if(list.size() == 1) list.clear();
                    return list;
                });
    }

    public Observable<List<Object>> getLANs()
    {
        // Same shape as `getIRs`, selecting LAN-type remotes under a LAN header.
        return dao.getByType(RemoteControllerEntity.DESC_TYPE_LAN)
                .flatMap(list -> Observable.from(list))
                .map(item -> (Object) item)
                .startWith(new TextItem("LAN remote"))
                .toList().map(list -> {
                    // only the header is left when there are no remotes
                    if(list.size() == 1) list.clear();
                    return list;
                });
    }

    public Observable<List<Object>> queryRemote(int type)
    {
        // Runs the IR section then the LAN section and flattens both into one list, so IR rows
        // always precede LAN rows.
        return Observable.concat(getIRs(), getLANs()).flatMap(o -> Observable.from(o)).toList();
    }

    public void rename(int id, String name)
    {
        // Loads the stored entity, changes only its display name and writes the whole entity back.
        RemoteControllerEntity entity = dao.get(id);
        entity.setShowName(name);
        dao.update(entity);
    }
}
