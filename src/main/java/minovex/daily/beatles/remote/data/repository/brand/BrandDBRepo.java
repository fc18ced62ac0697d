/*
 * Serves brand lists from the local database through DeviceBrandRelDao, which is built on the
 * DataEngine's IR database helper. Each query wraps the DAO call in an Observable that emits the
 * BrandEntity of every relation row and then completes. toList gathers those emissions into a
 * single list. The DAO is not touched until someone subscribes, and it then runs on the
 * subscribing thread.
 */
package minovex.daily.beatles.remote.data.repository.brand;

import java.util.List;

import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.db.DeviceBrandRelDao;
import minovex.daily.beatles.remote.data.entity.BrandEntity;
import minovex.daily.beatles.remote.data.entity.DeviceBrandRelEntity;

import rx.Observable;
import rx.Subscriber;

public class BrandDBRepo extends AbsBrandRepo {

    private DeviceBrandRelDao relDao;

    public BrandDBRepo(DataEngine host) {
        super(host);
        // The DAO is created once per repository and shared by both queries.
        relDao = new DeviceBrandRelDao(host.getIrDataBaseHelper());
    }

    @Override
    public Observable<List<BrandEntity>> query(final String country, final int deviceType) {
        return Observable.create(new Observable.OnSubscribe<BrandEntity>() {
            @Override
            public void call(Subscriber<? super BrandEntity> subscriber) {
                subscriber.onStart();
                // With no matching rows only onCompleted fires, so toList still emits a single
                // empty list rather than nothing.
                for (DeviceBrandRelEntity entity : relDao.query(country, deviceType)) {
                    subscriber.onNext(entity.getBrandEntity());
                }
                // toList emits its list only after this call, so completion must follow the loop.
                subscriber.onCompleted();
            }
        }).toList();
    }

    @Override
    public Observable<List<BrandEntity>> queryPopular(final String country, final int deviceType,
                                             final int size) {
        return Observable.create(new Observable.OnSubscribe<BrandEntity>() {
            @Override
            public void call(Subscriber<? super BrandEntity> subscriber) {
                subscriber.onStart();
                // size is passed straight to the DAO's popular query, so any limit on the result
                // comes from there.
                for (DeviceBrandRelEntity entity : relDao.popular(country, deviceType, size)) {
                    subscriber.onNext(entity.getBrandEntity());
                }
                subscriber.onCompleted();
            }
        }).toList();
    }
}
