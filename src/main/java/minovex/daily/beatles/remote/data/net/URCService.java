package minovex.daily.beatles.remote.data.net;

import minovex.daily.beatles.remote.data.net.data.BrandListResp;
import minovex.daily.beatles.remote.data.net.data.RemoteListResp;

import retrofit2.b.f;
import retrofit2.b.t;

import rx.Observable;

/**
 * Both calls send deviceType as a string and size and offset as ints. Callers check the HttpEntity
 * status code before reading its data.
 */
public interface URCService {

    @f(a = "rc/brandList")
    Observable<HttpEntity<BrandListResp>> brands(
            @t(a = "country") String countryName,
            @t(a = "deviceType") String deviceType,
            @t(a = "size") int size,
            @t(a = "offset") int offset
    );

    @f(a = "rc/remoteList")
    Observable<HttpEntity<RemoteListResp>> remotes(
            @t(a = "country") String countryName,
            @t(a = "deviceType") String deviceType,
            @t(a = "brandId") String brandId,
            @t(a = "size") int size,
            @t(a = "offset") int offset
    );
}
