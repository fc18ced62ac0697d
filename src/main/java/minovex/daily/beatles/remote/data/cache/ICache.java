package minovex.daily.beatles.remote.data.cache;

import rx.Observable;

/**
 * Cache keyed by ID; get delivers the value through an Observable.
 */
public interface ICache<T, ID> {

    void put(ID key, T data);

    Observable<T> get(ID key);

    boolean isExpired();

    void evictAll();

    boolean isCached(ID key);

}
