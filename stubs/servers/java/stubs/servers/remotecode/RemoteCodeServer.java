package stubs.servers.remotecode;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the remote-code server the app reads brands and IR code sets from
 * (GET rc/brandList, GET rc/remoteList). It answers on loopback from its own data file
 * remotecode/remote-codes.json: brands per device type, code sets per brand, each key given as an
 * NEC address and command, which this server encodes as a µs on/off pattern.
 * Replies use the envelope {"status":{"code":0},"data":...}; code 1 means a bad request.
 */
public final class RemoteCodeServer {
    public static final String URL_PROPERTY = "remote.server.url";
    public static final int DEFAULT_PORT = 18602;

    private final JsonArray deviceTypes;
    private final MockWebServer server = new MockWebServer();

    private RemoteCodeServer() throws IOException {
        try (Reader reader = new InputStreamReader(RemoteCodeServer.class.getResourceAsStream("/remotecode/remote-codes.json"), StandardCharsets.UTF_8)) {
            deviceTypes = new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("deviceTypes");
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /**
     * Starts on 127.0.0.1 at the port of the remote.server.url setting (18602 when unset).
     */
    public static RemoteCodeServer start() throws IOException {
        HttpUrl url = HttpUrl.parse(System.getProperty(URL_PROPERTY, "http://127.0.0.1:" + DEFAULT_PORT + "/"));
        return start(url.port());
    }

    public static RemoteCodeServer start(int port) throws IOException {
        RemoteCodeServer stub = new RemoteCodeServer();
        stub.server.start(InetAddress.getByName("127.0.0.1"), port);
        return stub;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /**
     * Requests answered so far.
     */
    public int getRequestCount() {
        return server.getRequestCount();
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (!path.endsWith("/rc/brandList") && !path.endsWith("/rc/remoteList")) {
            return new MockResponse().setResponseCode(404);
        }
        JsonObject type = deviceType(url.queryParameter("deviceType"));
        if (type == null) {
            return reply(1, null);
        }
        int size = intParameter(url, "size");
        int offset = intParameter(url, "offset");
        JsonObject data = new JsonObject();
        if (path.endsWith("/rc/brandList")) {
            List<JsonObject> all = new ArrayList<>();
            JsonArray popular = new JsonArray();
            for (JsonElement element : type.getAsJsonArray("brands")) {
                JsonObject brand = element.getAsJsonObject();
                all.add(brandJson(brand));
                if (brand.get("popular").getAsBoolean()) {
                    popular.add(brandJson(brand));
                }
            }
            all.sort(Comparator.comparing(brand -> brand.get("name").getAsString()));
            data.add("popularList", popular);
            data.add("brandList", page(all, size, offset));
        } else {
            List<JsonObject> remotes = new ArrayList<>();
            String brandId = url.queryParameter("brandId");
            for (JsonElement element : type.getAsJsonArray("brands")) {
                JsonObject brand = element.getAsJsonObject();
                if (brand.get("brandId").getAsString().equals(brandId)) {
                    for (JsonElement codeSet : brand.getAsJsonArray("codeSets")) {
                        remotes.add(remoteJson(codeSet.getAsJsonObject()));
                    }
                }
            }
            data.add("remoteList", page(remotes, size, offset));
        }
        return reply(0, data);
    }

    private JsonObject deviceType(String id) {
        for (JsonElement element : deviceTypes) {
            JsonObject type = element.getAsJsonObject();
            if (type.get("deviceType").getAsString().equals(id)) {
                return type;
            }
        }
        return null;
    }

    private static int intParameter(HttpUrl url, String name) {
        try {
            return Integer.parseInt(url.queryParameter(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * size 0 means all items from offset on.
     */
    private static JsonArray page(List<JsonObject> items, int size, int offset) {
        JsonArray result = new JsonArray();
        for (int i = Math.max(offset, 0); i < items.size() && (size <= 0 || i < offset + size); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    private static JsonObject brandJson(JsonObject brand) {
        JsonObject json = new JsonObject();
        json.add("brandId", brand.get("brandId"));
        json.add("name", brand.get("name"));
        json.add("enName", brand.get("name"));
        return json;
    }

    private static JsonObject remoteJson(JsonObject codeSet) {
        JsonObject json = new JsonObject();
        json.add("remoteId", codeSet.get("remoteId"));
        json.add("type", codeSet.get("type"));
        json.add("frequency", codeSet.get("frequency"));
        int address = codeSet.get("necAddress").getAsInt();
        JsonArray keys = new JsonArray();
        for (Map.Entry<String, JsonElement> key : codeSet.getAsJsonObject("keys").entrySet()) {
            JsonObject keyJson = new JsonObject();
            keyJson.addProperty("id", Integer.parseInt(key.getKey()));
            keyJson.addProperty("pulse", necPattern(address, key.getValue().getAsInt()));
            keys.add(keyJson);
        }
        json.add("keys", keys);
        json.add("exts", codeSet.get("exts"));
        return json;
    }

    /**
     * NEC frame in µs: 9000 on, 4500 off, then address, inverted address, command and inverted
     * command, least significant bit first (560 on, then 560 off for 0 or 1690 off for 1), and a
     * 560 µs stop mark. After "&" comes the repeat frame sent while a key is held.
     */
    static String necPattern(int address, int command) {
        StringBuilder pattern = new StringBuilder("9000,4500");
        int frame = address | (~address & 0xFF) << 8 | command << 16 | (~command & 0xFF) << 24;
        for (int bit = 0; bit < 32; bit++) {
            pattern.append(",560,").append((frame >>> bit & 1) == 1 ? 1690 : 560);
        }
        return pattern.append(",560&9000,2250,560").toString();
    }

    private static MockResponse reply(int code, JsonObject data) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        JsonObject body = new JsonObject();
        body.add("status", status);
        body.add("data", data);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
