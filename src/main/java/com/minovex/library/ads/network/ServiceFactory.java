/*
 * Turns builder settings into one OkHttp client and one Retrofit instance, then creates API
 * interface proxies and caches one per interface class. ServiceFactoryBuilder collects timeouts,
 * interceptors, the debug flag and two base URLs. build passes the builder to the private
 * constructor, which reads every field at that moment. The debug flag picks both the base URL and
 * whether the logging and Stetho interceptors are attached.
 */
package com.minovex.library.ads.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

class ServiceFactory {

    private Retrofit retrofit;

    /**
     * Keyed by interface class; each value is the proxy that retrofit.create returned for that
     * same class.
     */
    private HashMap<Class, Object> serviceCache;

    private ServiceFactory(ServiceFactoryBuilder builder) {
        // Timeouts are in seconds. The header interceptor is added in every mode, ahead of the
        // debug-only ones.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()

                .retryOnConnectionFailure(true)
                .connectTimeout(builder.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.SECONDS)
                .addInterceptor(builder.headerInterceptor);

        // Logging and Stetho interceptors are only added while the debug flag is on
        if (builder.debug) {
            // As an application interceptor it runs once per call and sees the request after the
            // header interceptor has added its headers.
            clientBuilder.addInterceptor(builder.loggingInterceptor);
            // A network interceptor runs for each request actually sent, including redirects and
            // retries.
            clientBuilder.addNetworkInterceptor(builder.stethoInterceptor);
        }

        OkHttpClient client = clientBuilder.build();

        Gson gson = new GsonBuilder()
                .create();

        // Uses debugUrl when debug is true and releaseUrl otherwise, so setDebug(true) sends every
        // call to the debug server.
        String url = builder.debug ? builder.debugUrl : builder.releaseUrl;
        retrofit = new Retrofit.Builder()

                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        serviceCache = new HashMap<>();
    }

    <T> T createService(Class<T> cls) {
        // The first call for a class creates the proxy; later calls return the same object.
        Object service = serviceCache.get(cls);
        if (service == null) {
            service = retrofit.create(cls);
            serviceCache.put(cls, service);
        }
        // The cast holds because each entry was stored under the class it was created for.
        return (T) service;
    }

    public static class ServiceFactoryBuilder {
        /**
         * These 15-second defaults apply when a setter is not called.
         */
        long readTimeout = 15;
        long writeTimeout = 15;
        long connectTimeout = 15;
        Interceptor headerInterceptor;

        Interceptor loggingInterceptor;
        Interceptor stethoInterceptor;

        /**
         * False by default, which means the release URL and no logging or Stetho interceptors.
         */
        private boolean debug = false;
        String releaseUrl;
        String debugUrl;

        ServiceFactoryBuilder setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        ServiceFactoryBuilder setDebugUrl(String debugUrl) {
            this.debugUrl = debugUrl;
            return this;
        }

        ServiceFactoryBuilder setStethoInterceptor(Interceptor stethoInterceptor) {
            this.stethoInterceptor = stethoInterceptor;
            return this;

        }

        ServiceFactoryBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Each call makes a new factory; changing the builder afterwards does not affect factories
         * already built.
         */
        public ServiceFactory build() {
            return new ServiceFactory(this);
        }

        ServiceFactoryBuilder setWriteTimeout(long writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        ServiceFactoryBuilder setReleaseUrl(String releaseUrl) {
            this.releaseUrl = releaseUrl;
            return this;
        }

        ServiceFactoryBuilder setLoggingInterceptor(Interceptor loggingInterceptor) {
            this.loggingInterceptor = loggingInterceptor;
            return this;
        }

        ServiceFactoryBuilder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        ServiceFactoryBuilder setHeaderInterceptor(Interceptor headerInterceptor) {
            this.headerInterceptor = headerInterceptor;
            return this;
        }
    }
}
