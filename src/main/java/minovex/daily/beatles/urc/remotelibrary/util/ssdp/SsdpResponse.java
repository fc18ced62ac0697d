/*
 * Parses one SSDP reply datagram. It keeps the sender address and the raw buffer, and marks the
 * reply valid only when its first CRLF-separated line is HTTP/1.1 200 OK. For valid replies only,
 * it takes the values of the ST, LOCATION and USN headers.
 */
package minovex.daily.beatles.urc.remotelibrary.util.ssdp;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.InetAddress;

public class SsdpResponse {
    private static final String NUL_CHAR = new String(new byte[]{0});
    private String location;
    private String searchTarget;
    private String usn;
    private boolean valid;
    private byte[] data;
    private InetAddress address;

    /**
     * A missing header reads as an empty string, never null.
     */
    public String getSearchTarget() {
        return (searchTarget == null) ? "" : searchTarget;
    }
    public String getLocation() {
        return (location == null) ? "" : location;
    }
    public InetAddress getAddress() {
        return address;
    }
    public boolean isValid() {
        return valid;
    }
    public SsdpResponse(DatagramPacket packet) {
        this.data = packet.getData();
        this.address = packet.getAddress();
        // getData returns the whole buffer, not just the received length, so the text ends in zero
        // bytes after the last CRLF.
        String[] responseParts = new String(packet.getData()).split("\r\n");
        this.valid = (responseParts.length > 1 && "HTTP/1.1 200 OK".equalsIgnoreCase(responseParts[0]));
        if (!this.valid)
            return;
        for (String part : responseParts) {
            // A part starting with a zero byte is the unused buffer tail, so parsing stops there;
            // header names match in any case and values are trimmed, so "st: ssdp:all" gives
            // "ssdp:all".
            if (part.startsWith(NUL_CHAR))
                break;
            else if (part.toLowerCase().startsWith("st:"))
                this.searchTarget = part.substring(3).trim();
            else if (part.toLowerCase().startsWith("location:"))
                this.location = part.substring(9).trim();
            else if (part.toLowerCase().startsWith("usn:"))
                this.usn = part.substring(4).trim();
            // Every line up to the padding is logged, the status line included.
            Log.d("SSDP", part);
        }
    }
}
