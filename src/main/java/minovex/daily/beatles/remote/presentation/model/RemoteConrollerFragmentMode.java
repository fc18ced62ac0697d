/*
 * Wraps the code-set repository and the local remote-controller DAO for one remote screen. Network
 * calls fetch a code set's type, commands, extra values and the code set id to use for a device
 * and brand. `saveURC` copies a chosen remote into the local table and hands the stored id back to
 * the caller's entity.
 */
package minovex.daily.beatles.remote.presentation.model;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import minovex.daily.beatles.remote.base.network.BaseRemoteModel;
import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.db.LanDescDao;
import minovex.daily.beatles.remote.data.db.RemoteControllerDao;
import minovex.daily.beatles.remote.data.entity.MyRemoteEntity;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;
import minovex.daily.beatles.remote.data.net.data.RemoteListResp;
import minovex.daily.beatles.remote.data.repository.codeset.AbsCodeSetRepo;
import minovex.daily.beatles.remote.data.repository.codeset.CodeSetNetRepoV1;
import minovex.daily.beatles.urc.remotelibrary.command.CommandMap;
import minovex.daily.beatles.urc.remotelibrary.command.IrCommand;

import rx.Observable;

public class RemoteConrollerFragmentMode extends BaseRemoteModel
{
    private final AbsCodeSetRepo repository;

    private final RemoteControllerDao remoteControllerDao;
    private final LanDescDao lanDescDao;

    public RemoteConrollerFragmentMode(Context context)
    {
        super(context);
        repository = DataEngine.getInstance().create(CodeSetNetRepoV1.class);
        remoteControllerDao = new RemoteControllerDao();
        lanDescDao = new LanDescDao();
    }

    public Observable<String> getACType(String codeSetId)
    {
        return repository.getCodeSetType(codeSetId);
    }

    public Observable<CommandMap<IrCommand>> getCodeSet(String codesetId)
    {
        return repository.getIrCodeSetById(codesetId);
    }

    public Observable<String> getCodeSetId(int deviceType, int brandId, String current)
    {
        // The country comes from the device's default locale, so results can differ between
        // locales.
        String country = Locale.getDefault().getCountry();
        com.common.log.Logger.debug("getCodeSetId", "country:" + country);
        // Passes the caller's `current` id through to the repository's `next` lookup, along with
        // country, device type and brand.
        return repository.next(country, deviceType, brandId, current);
    }

    public Observable<Map<Integer, String>> getExt(String codeSetId)
    {
        return repository.getExtById(codeSetId)
                .flatMap(list -> {

                    // Each emitted list of extras becomes one map keyed by the integer form of its
                    // tag.
                    Map<Integer, String> map = new HashMap<>();
                    for (RemoteListResp.Ext ext : list) {
                        String tag = ext.getTag();
                        String value = ext.getValue();
                        try {
                            // A tag that is not an integer, such as "abc", throws and is caught,
                            // so that entry is skipped while the rest are kept. For example, tag
                            // "12" with value "x" becomes 12 → "x". A repeated tag keeps the value
                            // seen last.
                            map.put(Integer.parseInt(tag), value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return Observable.just(map);
                });
    }

    public int saveURC(MyRemoteEntity entity)
    {
        // Copies the device type, description id and type, code set id and name into a new local
        // entity. The name is stored as the display name.
        RemoteControllerEntity urc = new RemoteControllerEntity();
        urc.setDeviceType(entity.getDeviceType());
        urc.setDescId(entity.getDescId());
        urc.setShowName(entity.getName());

        urc.setDescType(entity.getDescType());
        urc.setCodeSetId(entity.getCodeSetId());

        // Logs every field of the entity through reflection before inserting it.
        Log.d("jane.doe", "saving --> " + org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(urc));

        int count = remoteControllerDao.add(urc);

        // Copies the id that `urc` holds after the insert back into the caller's entity, so the
        // caller can refer to the saved row.
        entity.setId(urc.getId());

        return count;
    }

}
