/*
 * Keeps values in memory in an LruCache, never reports expiry, and wraps each lookup in an
 * Observable.
 */
package minovex.daily.beatles.remote.data.cache;

import android.util.LruCache;

import rx.Observable;

public class MemCache<T> implements ICache<T, String> {

    /**
     * There is no sizeOf override, so each entry counts as one and the bound is 2,097,152 entries,
     * not bytes.
     */
    LruCache<String, T> data = new LruCache<>(2 * 1024 * 1024);

    @Override
    public void evictAll() {
        data.evictAll();
    }

    @Override
    public Observable<T> get(String key) {
        return Observable.just(data.get(key));
    }

    @Override
    public boolean isCached(String key) {
        return data.get(key) != null;
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public void put(String key, T data) {
        this.data.put(key, data);
    }
}
