/*
 * Declares the Retrofit call that fetches ad configuration, sending configVersion as a query
 * parameter and returning an RxJava Observable.
 */
package com.minovex.library.ads.network.api;

import com.minovex.library.ads.network.bean.CommonResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ConfigService {
    @GET("/matrix/adconfig/getADConfig")
    Observable<CommonResponse> getAdConfig(
            @Query("configVersion") String configVersion);
}
