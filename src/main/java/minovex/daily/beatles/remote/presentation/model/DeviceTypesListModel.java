package minovex.daily.beatles.remote.presentation.model;

import android.content.Context;

import java.util.List;

import minovex.daily.beatles.remote.base.network.BaseRemoteModel;
import minovex.daily.beatles.remote.brandtag.EmptyItem;
import minovex.daily.beatles.remote.brandtag.TextItem;
import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.repository.devicetype.DeviceTypeRepo;

import rx.b_2;

public class DeviceTypesListModel extends BaseRemoteModel
{
    private DeviceTypeRepo repository;

    public DeviceTypesListModel(Context context)
    {
        super(context);
        repository = (DeviceTypeRepo) DataEngine.getInstance().create(DeviceTypeRepo.DEFAULT);
    }

    /**
     * isLan only swaps the order of the two sections, so the LAN section comes last when true. The
     * LAN section is always a header plus one EmptyItem placeholder, never real devices.
     */
    public b_2<List<Object>> getDeviceTypeAsync(boolean isLan)
    {
        if(isLan)
        {
            // The header texts are fixed English strings, not resources, so they are not
            // translated.
            return b_2.a(
                    b_2.a(new TextItem("IR DEVICES")),
                    repository.getTypes().c(o -> b_2.a((Iterable<?>) o)),
                    b_2.a(new TextItem("LAN DEVICES")),
                    b_2.a(new EmptyItem())
            ).f();
        }

        return b_2.a(
                b_2.a(new TextItem("LAN DEVICES")),
                b_2.a(new EmptyItem()),
                b_2.a(new TextItem("IR DEVICES")),
                repository.getTypes().c(o -> b_2.a((Iterable<?>) o))
        ).f();
    }
}
