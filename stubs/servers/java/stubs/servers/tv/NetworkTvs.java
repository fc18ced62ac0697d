package stubs.servers.tv;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for a home network with five TVs, one loopback address each, and for the SSDP multicast
 * group: a responder on the search address (the setting ssdp.search.address, port 1900) has every
 * TV answer an M-SEARCH from its own address. Start with {@link #start()}, stop with close().
 */
public final class NetworkTvs implements Closeable {
    public final FakeTv roku = new FakeTv("127.0.0.2", 8060, "roku:ecp", "/keypress/", false,
            "Roku stand-in", "Roku", "Roku Express");
    public final FakeTv samsung = new FakeTv("127.0.0.3", 8001, "urn:samsung.com:device:RemoteControlReceiver:1",
            "/api/v2/channels/samsung.remote.control?name=", true, "Samsung TV stand-in", "Samsung Electronics", "UE40");
    public final FakeTv mitv = new FakeTv("127.0.0.4", 6095, "urn:schemas-upnp-org:device:MiMediaRenderer:1",
            "/controller?action=keyevent&keycode=", false, "MiTV stand-in", "Xiaomi", "MiTV");
    public final FakeTv aquos = new FakeTv("127.0.0.5", 4950, "urn:schemas-upnp-org:service:ConnectionManager:1",
            "/", true, "Aquos stand-in", "Intel Corporation", "Intel DLNA DMR");
    public final FakeTv directv = new FakeTv("127.0.0.6", 8080, "urn:schemas-upnp-org:service:ConnectionManager:1",
            "/remote/processKey?key=", false, "DirecTV stand-in", "DIRECTV", "HR24");
    private final DatagramSocket responder;

    private NetworkTvs() throws IOException {
        for (FakeTv tv : all()) {
            tv.start();
        }
        // Shares port 1900 with the searching client, which binds it on every address.
        responder = new DatagramSocket(null);
        responder.setReuseAddress(true);
        responder.bind(new InetSocketAddress(System.getProperty("ssdp.search.address", "127.0.0.9"), 1900));
        Thread thread = new Thread(this::respond, "ssdp-responder");
        thread.setDaemon(true);
        thread.start();
    }

    public static NetworkTvs start() throws IOException {
        return new NetworkTvs();
    }

    public List<FakeTv> all() {
        return Arrays.asList(roku, samsung, mitv, aquos, directv);
    }

    private void respond() {
        byte[] buf = new byte[2048];
        while (!responder.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                responder.receive(packet);
                String[] lines = new String(buf, 0, packet.getLength(), StandardCharsets.US_ASCII).split("\r\n");
                if (!lines[0].startsWith("M-SEARCH ")) {
                    continue;
                }
                // Every matching TV replies at once and the MX header is ignored, unlike SSDP
                // devices, which wait a random delay of up to MX seconds before answering.
                for (String line : lines) {
                    if (line.toLowerCase().startsWith("st:")) {
                        for (FakeTv tv : all()) {
                            tv.answer(line.substring(3).trim(), packet.getSocketAddress());
                        }
                    }
                }
            } catch (IOException e) {
                // closed
            }
        }
    }

    @Override
    public void close() throws IOException {
        responder.close();
        for (FakeTv tv : all()) {
            tv.stop();
        }
    }
}
