/*
 * Runs an SSDP discovery. search builds an M-SEARCH request, sends it once from a socket bound to
 * the request's port, and collects every reply datagram until no packet arrives within maxWaitTime
 * seconds. searchAll and searchTarget use a five-second wait and a user agent built from the
 * Android release.
 */
package minovex.daily.beatles.urc.remotelibrary.util.ssdp;

import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public final class SsdpClient {
    private final int timeoutSeconds = 5;
    private final String tag = this.getClass().getName();
    /**
     * Yields, for release 13, "Android/13 UPnP/2.0 LAN/1.0".
     */
    private final String userAgent = String.format("%s/%s %s %s/%s", "Android", Build.VERSION.RELEASE, "UPnP/2.0", "LAN", "1.0");
    public List<SsdpResponse> searchAll() throws IOException {
        return searchTarget(SsdpSearchRequest.defaultSearchTarget());
    }
    public List<SsdpResponse> search(int maxWaitTime, String userAgent, String searchTarget) throws IOException {
        ArrayList<SsdpResponse> responses = new ArrayList<>();

        SsdpSearchRequest searchRequest = new SsdpSearchRequest.SsdpRequestBuilder()
                .setMx(maxWaitTime)
                .setUserAgent(userAgent)
                .setSearchTarget(searchTarget)
                .build();
        String data = searchRequest.buildHeaders().toString();
        // Created unbound so that address reuse can be switched on before bind, letting other
        // sockets on this device listen on the same port.
        DatagramSocket socket = new DatagramSocket(null);
        try {
            socket.setReuseAddress(true);
            // Binds to the request's port, 1900 by default, on all local addresses.
            socket.bind(new InetSocketAddress(searchRequest.port));
            // The length is counted in chars, which matches the byte count only while the headers
            // stay ASCII.
            DatagramPacket dgram = new DatagramPacket(data.getBytes(), data.length(), InetAddress.getByName(searchRequest.host),searchRequest.port);
            socket.send(dgram);
            // The timeout applies to each receive, so every reply restarts the wait: with
            // maxWaitTime 5, replies arriving every 4 seconds keep the loop running past 5
            // seconds.
            socket.setSoTimeout(maxWaitTime * 1000);
            while(true) {
                // A fresh buffer per packet, because each SsdpResponse keeps a reference to its
                // packet's array; bytes past 2048 are cut off.
                byte[] buf = new byte[2048];
                DatagramPacket responsePacket = new DatagramPacket(buf, buf.length);
                socket.receive(responsePacket);
                Log.d("SSDP", "got a uhttp package");
                // Invalid replies are kept too; callers filter them with isValid.
                SsdpResponse response = new SsdpResponse(responsePacket);
                responses.add(response);
            }
        } catch (SocketTimeoutException e) {
            Log.d("SSDPClint", "timeout");
            // to indicate that no other messages can be received... stop
        } finally {
            // A timeout or any other failure ends the search, and the SSDP port is let go.
            socket.close();
        }
        return responses;
    }
    public List<SsdpResponse> searchTarget(String searchTarget) throws IOException {
        return search(timeoutSeconds, userAgent, searchTarget);
    }
}
