/*
 * Checks that SsdpResponse, built from a received DatagramPacket, counts only an HTTP 200 reply as
 * valid and reads its ST and LOCATION headers. An echoed M-SEARCH request and a NOTIFY
 * announcement are not valid. The helper passes the whole zero-padded buffer, so parsing must cope
 * with trailing zero bytes.
 */
package minovex.daily.beatles.urc.remotelibrary.util.ssdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SsdpResponseTest {

    @Test
    public void onlyA200ReplyIsValidAndGivesTargetAndLocation() {
        SsdpResponse reply = received("HTTP/1.1 200 OK\r\nST: roku:ecp\r\nLOCATION: http://127.0.0.2:8060/\r\n\r\n");
        assertTrue(reply.isValid());
        assertEquals("roku:ecp", reply.getSearchTarget());
        assertEquals("http://127.0.0.2:8060/", reply.getLocation());

        // The search itself comes back to the searcher when nothing else listens on the address.
        assertFalse(received("M-SEARCH * HTTP/1.1\r\nHOST: 127.0.0.9:1900\r\nST: ssdp:all\r\n\r\n").isValid());
        // A NOTIFY has no 200 status line and carries NT instead of ST, so it must not count as a
        // reply.
        assertFalse(received("NOTIFY * HTTP/1.1\r\nNT: roku:ecp\r\n\r\n").isValid());
    }

    /** As SsdpClient receives it: the text at the start of a zero-filled 2048-byte buffer. */
    private static SsdpResponse received(String text) {
        // copyOf pads with zero bytes: a reply of n bytes is followed by 2048 − n zeros.
        byte[] buffer = Arrays.copyOf(text.getBytes(StandardCharsets.US_ASCII), 2048);
        // The packet length is the full buffer, not the text, so the zeros reach the parser.
        return new SsdpResponse(new DatagramPacket(buffer, buffer.length, InetAddress.getLoopbackAddress(), 1900));
    }
}
