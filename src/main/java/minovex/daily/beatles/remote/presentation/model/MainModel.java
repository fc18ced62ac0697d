package minovex.daily.beatles.remote.presentation.model;

import android.content.Context;

import java.util.List;

import minovex.daily.beatles.remote.base.network.BaseRemoteModel;
import minovex.daily.beatles.remote.brandtag.TextItem;
import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.db.RemoteControllerDao;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;

import rx.b_2;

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
        return dao.delete(Integer.valueOf(id));
    }

    public b_2<List<Object>> getIRs()
    {
        // Stored type 0 is listed under the IR header.
        return dao.getByType(0)
                .c(list -> b_2.a((Iterable<RemoteControllerEntity>) list))
                .d(item -> (Object) item)
                .b(new TextItem("IR remote"))
                .f().d(list -> {
                    // only the header is left when there are no remotes
                    if(list.size() == 1) list.clear();
                    return list;
                });
    }

    public b_2<List<Object>> getLANs()
    {
        // Stored type 1 is listed under the LAN header.
        return dao.getByType(1)
                .c(list -> b_2.a((Iterable<RemoteControllerEntity>) list))
                .d(item -> (Object) item)
                .b(new TextItem("LAN remote"))
                .f().d(list -> {
                    // only the header is left when there are no remotes
                    if(list.size() == 1) list.clear();
                    return list;
                });
    }

    /**
     * The IR section always comes before the LAN section. A section with no remotes adds nothing.
     */
    public b_2<List<Object>> queryRemote(int type)
    {
        return b_2.a(getIRs(), getLANs()).c(o -> b_2.a((Iterable<Object>) o)).f();
    }

    /**
     * Only the display name changes. The other stored fields are written back as read.
     */
    public void rename(int id, String name)
    {
        RemoteControllerEntity entity = dao.get(id);
        entity.setShowName(name);
        dao.update(entity);
    }
}
