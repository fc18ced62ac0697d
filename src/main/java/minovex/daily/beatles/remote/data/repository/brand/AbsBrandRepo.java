/*
 * Contract for brand sources. query returns all brands for a country and device type, and
 * queryPopular returns a popular subset; both return Observables that emit one list. BrandDBRepo
 * reads from the local database and BrandNetRepo from the server.
 */
package minovex.daily.beatles.remote.data.repository.brand;

import java.util.List;

import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.entity.BrandEntity;
import minovex.daily.beatles.remote.data.repository.Repository;

import rx.Observable;

public abstract class AbsBrandRepo extends Repository {

    /**
     * Public and non-final, so it names BrandNetRepo as the default implementation but can be
     * reassigned at runtime.
     */
    public static Class<? extends AbsBrandRepo> DEFAULT = BrandNetRepo.class ;

    public abstract Observable<List<BrandEntity>> query(String country, int deviceType);


    public abstract Observable<List<BrandEntity>> queryPopular(String country, int deviceType, int size);

    public AbsBrandRepo(DataEngine host) {
        super(host);
    }
}
