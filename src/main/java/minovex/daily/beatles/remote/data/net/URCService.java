/*
 * Retrofit description of two GET endpoints. Each method returns a cold Observable whose HTTP
 * request runs when it is subscribed, with the JSON body parsed by Gson into an HttpEntity
 * wrapper.
 */
package minovex.daily.beatles.remote.data.net;

import minovex.daily.beatles.remote.data.net.data.BrandListResp;
import minovex.daily.beatles.remote.data.net.data.RemoteListResp;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface URCService {

    /**
     * deviceType is sent as a string query parameter. BrandNetRepo sends size 0 for the full list
     * and size 1 when it wants popular brands.
     */
    @GET("rc/brandList")
    Observable<HttpEntity<BrandListResp>> brands(
            @Query("country") String countryName,
            @Query("deviceType") String deviceType,
            @Query("size") int size,
            @Query("offset") int offset
    );

    @GET("rc/remoteList")
    Observable<HttpEntity<RemoteListResp>> remotes(
            @Query("country") String countryName,
            @Query("deviceType") String deviceType,
            @Query("brandId") String brandId,
            @Query("size") int size,
            @Query("offset") int offset
    );
}
