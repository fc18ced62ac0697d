package stubs.servers.tv;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for one network TV (Roku, Samsung, Aquos, MiTV or DirecTV) on its own loopback address:
 * it answers an SSDP search from that address, serves its UPnP description and takes keys on the
 * port and path its client uses, over HTTP or WebSocket, recording each key it receives.
 */
public final class FakeTv {
    static {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
    }

    public final String address;
    public final int port;
    public final String searchTarget;
    public final String udn;
    /** What reached the key endpoint: "METHOD path" for HTTP, the text frame for WebSocket. */
    public final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final String keyPath;
    private final boolean webSocket;
    private final String description;
    private final MockWebServer server = new MockWebServer();
    private DatagramSocket ssdpSocket;

    FakeTv(String address, int port, String searchTarget, String keyPath, boolean webSocket,
           String friendlyName, String manufacturer, String modelName) {
        this.address = address;
        this.port = port;
        this.searchTarget = searchTarget;
        this.keyPath = keyPath;
        this.webSocket = webSocket;
        this.udn = "uuid:stand-in-tv-" + address;
        this.description = "<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
                + "<specVersion><major>1</major><minor>0</minor></specVersion><device>"
                + "<friendlyName>" + friendlyName + "</friendlyName><manufacturer>" + manufacturer
                + "</manufacturer><modelName>" + modelName + "</modelName><UDN>" + udn + "</UDN>"
                + "</device></root>";
    }

    void start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.equals("/description.xml")) {
                    return new MockResponse().setHeader("Content-Type", "text/xml").setBody(description);
                }
                if (!path.startsWith(keyPath)) {
                    return new MockResponse().setResponseCode(404);
                }
                if (webSocket) {
                    return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                        @Override
                        public void onMessage(WebSocket socket, String text) {
                            received.add(text);
                        }
                    });
                }
                received.add(request.getMethod() + " " + path);
                return new MockResponse();
            }
        });
        server.start(InetAddress.getByName(address), port);
        ssdpSocket = new DatagramSocket(new InetSocketAddress(address, 0));
    }

    /** Replies from this TV's own address when the search is for all devices or for its type. */
    void answer(String searchedTarget, SocketAddress searcher) throws IOException {
        if (!"ssdp:all".equals(searchedTarget) && !searchTarget.equals(searchedTarget)) {
            return;
        }
        byte[] reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: " + searchTarget
                + "\r\nUSN: " + udn + "::" + searchTarget + "\r\nLOCATION: http://" + address + ":" + port
                + "/description.xml\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
        ssdpSocket.send(new DatagramPacket(reply, reply.length, searcher));
    }

    void stop() throws IOException {
        ssdpSocket.close();
        server.shutdown();
    }
}
