/*
 * Supplies device types straight from the database through a DAO built once in the constructor,
 * and leaves every id unchanged. The list query is deferred until someone subscribes, then emitted
 * as one item followed by completion.
 */
package minovex.daily.beatles.remote.data.repository.devicetype;

import java.util.List;

import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.db.DeviceTypeDao;
import minovex.daily.beatles.remote.data.entity.DeviceTypeEntity;

import rx.Observable;

public class DeviceTypeDBRepo extends DeviceTypeRepo {
    private DeviceTypeDao deviceTypeDao;

    public DeviceTypeDBRepo(DataEngine engine) {
        super(engine);
        this.deviceTypeDao = new DeviceTypeDao(engine.getIrDataBaseHelper());
    }

    @Override
    public int mapping(int typeId) {
        // Identity mapping, so getTypes leaves each entity's id as read from the database.
        return typeId;
    }

    @Override
    public Observable<List<DeviceTypeEntity>> getTypesInternal() {
        return Observable.create(subscriber -> {
            if (deviceTypeDao == null) {
                subscriber.onError(new NullPointerException());
            } else {
                // getAll runs on whichever thread subscribes, because no scheduler is applied in
                // this method.
                subscriber.onNext(deviceTypeDao.getAll());
                subscriber.onCompleted();
            }
        });
    }

}
