/*
 * OkHttp network interceptor that HttpManager attaches to its client. Before passing a request on,
 * it logs the request, the current time and an elapsed-time mark. When the call returns, it logs
 * the response and the time again.
 */
package minovex.daily.beatles.remote.data.net.interceptor;

import android.util.Log;

import java.io.IOException;

import minovex.daily.beatles.remote.helper.LogTimer;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class DebugInterceptor implements Interceptor {
    /**
     * The tag is the fully qualified class name.
     */
    private final String TAG = getClass().getName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.d(TAG, chain.request().toString());
        Log.d(TAG, String.valueOf(System.currentTimeMillis()));
        // Every request is marked under the BRAND_REQUEST label, remote list calls included, so
        // the two marks around proceed bracket the network call.
        LogTimer.logElapsed("BRAND_REQUEST");
        // If proceed throws, the IOException propagates and the logging after the call is skipped.
        Response response = chain.proceed(chain.request());
        LogTimer.logElapsed("BRAND_REQUEST");
        Log.d(TAG, response.toString());
        Log.d(TAG, String.valueOf(System.currentTimeMillis()));
        return response;
    }
}
