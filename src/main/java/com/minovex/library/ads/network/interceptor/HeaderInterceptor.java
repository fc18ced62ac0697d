/*
 * OkHttp interceptor that adds app, version, locale and date details to every outgoing request. It
 * first lets AdsManager add its global headers, then appends fixed headers. For GET requests it
 * also appends the same values, except platform, as query parameters.
 */
package com.minovex.library.ads.network.interceptor;

import com.minovex.library.ads.AdsManager;
import com.minovex.library.base.AppInfo;
import com.minovex.library.base.DateUtil;
import com.minovex.library.base.LocaleUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Version;

public final class HeaderInterceptor implements Interceptor {

    /**
     * These four values are computed once when the class loads and reused for every request;
     * country and language are read fresh on each request.
     */
    private static String today = DateUtil.getToday();
    private static String appPackageName = AppInfo.getPackageName();
    private static String versionName = AppInfo.getVersionName();
    private static String versionCode = String.valueOf(AppInfo.getVersionCode());

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();

        final Request.Builder builder = request.newBuilder();

        // add global
        AdsManager.addHeaders(builder);

        // addHeader appends rather than replaces, so a name that AdsManager.addHeaders also set is
        // sent twice.
        Request requestHeaders = builder
                .addHeader("User-Agent", Version.userAgent() + " " + appPackageName + "/" + versionName)
                .addHeader("today", today)
                .addHeader("app", appPackageName)
                .addHeader("version", versionName)
                .addHeader("versionNum", versionCode)
                .addHeader("country", LocaleUtil.getCountry())
                .addHeader("language", LocaleUtil.getLanguage())
                .addHeader("apiVersion", "1")
                .addHeader("platform", "Android")
                .build();

            // Only GET requests get the query copy. The URL is rebuilt from the original request
            // and set on the same builder, so the rebuilt request keeps every header added above.
            if ("GET".equals(request.method())) {
                final HttpUrl.Builder urlBuilder = request.url().newBuilder();
                urlBuilder.addQueryParameter("today", today)
                        .addQueryParameter("app", appPackageName)
                        .addQueryParameter("version", versionName)
                        .addQueryParameter("versionNum", versionCode)
                        .addQueryParameter("apiVersion", "1")
                        .addQueryParameter("country", LocaleUtil.getCountry())
                        .addQueryParameter("language", LocaleUtil.getLanguage());
                builder.url(urlBuilder.build());
                requestHeaders = builder.build();
            }

        return chain.proceed(requestHeaders);
    }

}
