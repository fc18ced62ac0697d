/*
 * Builds, once per process, the Retrofit service factory the ads network layer uses, and hands out
 * the ConfigService it creates. The private constructor reads the server URLs and test-mode flag
 * from AdsManager and sets 15-second timeouts plus the header, logging and Stetho interceptors on
 * a ServiceFactory builder. It then keeps the built factory. getConfigService goes through
 * getInstance, so the first call constructs everything.
 */
package com.minovex.library.ads.network;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import com.minovex.library.ads.AdsManager;
import com.minovex.library.ads.network.api.ConfigService;
import com.minovex.library.ads.network.interceptor.HeaderInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;

public class NetworkManager {
    private static volatile NetworkManager instance;

    /**
     * Both URLs are read when the class initialises, before any instance exists.
     */
    private static final String debugBaseUrl = AdsManager.getTestServerUrl();
    private static final String releaseBaseUrl = AdsManager.getServerUrl();

    private ServiceFactory serviceFactory;

    private NetworkManager() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        ServiceFactory.ServiceFactoryBuilder builder = new ServiceFactory.ServiceFactoryBuilder();
        // The test-mode flag is read here, so whichever call first builds the instance fixes it
        // for the process.
        builder
                .setReleaseUrl(releaseBaseUrl)
                .setDebug(AdsManager.isTestMode())
                .setDebugUrl(debugBaseUrl)
                .setConnectTimeout(15)
                .setReadTimeout(15)
                .setWriteTimeout(15)
                .setHeaderInterceptor(new HeaderInterceptor())
                .setLoggingInterceptor(loggingInterceptor)
                .setStethoInterceptor(new StethoInterceptor())
        ;

    serviceFactory = builder.build();
    }

/**
 * Double-checked locking: the volatile field lets other threads see the instance only once it is
 * constructed, and the lock stops two threads from building it twice.
 */
public static NetworkManager getInstance() {
    if (instance == null) {
        synchronized (NetworkManager.class) {
        if (instance == null) {
        instance = new NetworkManager();
        }
        }
    }
    return instance;
}

public static ConfigService getConfigService() {
    return getInstance().getServiceFactory().createService(ConfigService.class);
}

public ServiceFactory getServiceFactory() {
    return serviceFactory;
}
}
