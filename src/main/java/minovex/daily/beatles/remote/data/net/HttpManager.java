/*
 * Builds one shared networking stack the first time it is needed. An OkHttp client runs every
 * network call through DebugInterceptor. A Retrofit instance wraps that client, turns JSON into
 * objects with Gson and returns RxJava Observables. Repositories such as BrandNetRepo get the
 * Retrofit from getRetrofit and create service interfaces from it.
 */
package minovex.daily.beatles.remote.data.net;

import minovex.daily.beatles.EncodedStrings;
import minovex.daily.beatles.remote.data.net.interceptor.DebugInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class HttpManager {
    /**
     * volatile lets the unsynchronised first null check in getInstance see a fully constructed
     * object once another thread has published it.
     */
    private static volatile HttpManager mInstance;

    public static HttpManager getInstance() {
        if (mInstance == null) {
            synchronized (HttpManager.class) {
                // This second check inside the lock stops two threads that both passed the outer
                // check from each building an instance.
                if (mInstance == null) {
                    mInstance = new HttpManager();
                }
            }
        }
        return mInstance;
    }

    private OkHttpClient mHttpClient;
    private Retrofit mRetrofit;

    private HttpManager() {
        init();
    }

    private void init() {
        mHttpClient = new OkHttpClient.Builder().addNetworkInterceptor(new DebugInterceptor()).build();
        // The base URL comes from the remote.server.url system property, or the default constant
        // if the property is unset, and is read only once, at construction. Retrofit needs it to
        // end with a slash, because URCService paths such as rc/brandList are resolved relative to
        // it.
        mRetrofit = new Retrofit.Builder().baseUrl(System.getProperty("remote.server.url", EncodedStrings.longEncodedValue)).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).client
                (mHttpClient).build();
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
