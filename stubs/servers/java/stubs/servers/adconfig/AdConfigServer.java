/*
 * Stand-in for the ad-config server (GET /matrix/adconfig/getADConfig), on loopback at the
 * address of the setting adconfig.server.url. It answers every config request with its own
 * config data (CONFIG_VERSION, CONFIG); the client decides whether that version is newer.
 */
package stubs.servers.adconfig;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class AdConfigServer {
    public static final int CONFIG_VERSION = 2;

    /** The server's ad config, in the format of the app's bundled config/config.json. */
    public static final String CONFIG = """
        {"adConfig": {
          "globalAdsConfig": {"interAdShowDuration": 60000, "splashAdWaitTime": 2000, "donotShowAdFirstTime": false},
          "placementAdsConfig": [
            {"placementKey": "splash_interstitial", "placementEnable": "true", "optionAdUnits": [
              {"adUnitPriority": 2, "adUnitPlatform": "fb", "adUnitType": "interstitial", "adUnitId": "fb-splash-interstitial-2"},
              {"adUnitPriority": 1, "adUnitPlatform": "admob", "adUnitType": "interstitial", "adUnitId": "admob-splash-interstitial-2"}]},
            {"placementKey": "random_interstitial", "placementEnable": "true", "optionAdUnits": [
              {"adUnitPriority": 1, "adUnitPlatform": "admob", "adUnitType": "interstitial", "adUnitId": "admob-random-interstitial-2"}]}],
          "appConfig": {}}}
        """;

    public static MockWebServer start() throws IOException {
        HttpUrl url = HttpUrl.parse(System.getProperty("adconfig.server.url", "http://127.0.0.1:18601/"));
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl requestUrl = request.getRequestUrl();
                if (!"GET".equals(request.getMethod()) || !requestUrl.encodedPath().equals("/matrix/adconfig/getADConfig")) {
                    return new MockResponse().setResponseCode(404);
                }
                if (requestUrl.queryParameter("configVersion") == null) {
                    return json("{\"status\":{\"code\":1,\"message\":\"configVersion is missing\"}}");
                }
                return json("{\"status\":{\"code\":0,\"message\":\"ok\"},\"data\":{\"configVersion\":"
                        + CONFIG_VERSION + ",\"config\":" + CONFIG + "}}");
            }
        });
        server.start(InetAddress.getByName(url.host()), url.port());
        return server;
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }
}
