package minovex.daily.beatles.remote.data.cache;

import rx.b_2;

/**
 * Cache keyed by ID; get delivers the value through a b_2.
 */
public interface ICache<T, ID> {

    void put(ID key, T data);

    b_2<T> get(ID key);

    boolean isExpired();

    void evictAll();

    boolean isCached(ID key);

}
