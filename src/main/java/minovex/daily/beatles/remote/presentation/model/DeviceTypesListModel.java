/*
 * Builds the device-type picker list as one flat list that mixes section headers, device types
 * from the repository and an empty placeholder row. The `isLan` flag decides which section comes
 * first. `concat` subscribes to each part in turn and `toList` emits a single list once all parts
 * complete.
 */
package minovex.daily.beatles.remote.presentation.model;

import android.content.Context;

import java.util.List;

import minovex.daily.beatles.remote.base.network.BaseRemoteModel;
import minovex.daily.beatles.remote.brandtag.EmptyItem;
import minovex.daily.beatles.remote.brandtag.TextItem;
import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.repository.devicetype.DeviceTypeRepo;

import rx.Observable;

public class DeviceTypesListModel extends BaseRemoteModel
{
    private DeviceTypeRepo repository;

    public DeviceTypesListModel(Context context)
    {
        super(context);
        repository = DataEngine.getInstance().create(DeviceTypeRepo.DEFAULT);
    }

    public Observable<List<Object>> getDeviceTypeAsync(boolean isLan)
    {
        // When `isLan` is true the IR section leads, with its fetched types, and the LAN header
        // follows with only an `EmptyItem` beneath it.
        if(isLan)
        {
            return Observable.concat(
                    Observable.just(new TextItem("IR DEVICES")),
                    repository.getTypes().flatMap(o -> Observable.from(o)),
                    Observable.just(new TextItem("LAN DEVICES")),
                    Observable.just(new EmptyItem())
            ).toList();
        }

        // Otherwise the LAN header and its `EmptyItem` come first, and the IR header and fetched
        // types close the list.
        return Observable.concat(
                Observable.just(new TextItem("LAN DEVICES")),
                Observable.just(new EmptyItem()),
                Observable.just(new TextItem("IR DEVICES")),
                repository.getTypes().flatMap(o -> Observable.from(o))
        ).toList();
    }
}
