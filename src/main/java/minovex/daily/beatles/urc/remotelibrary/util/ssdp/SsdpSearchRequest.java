/*
 * Describes an SSDP M-SEARCH request. Its builder fills MX, ST and the user agent into a request
 * aimed at the standard multicast group or the configured address. buildHeaders appends those
 * headers after the base request and HOST lines and closes the block with a blank line.
 */
package minovex.daily.beatles.urc.remotelibrary.util.ssdp;

import java.util.Locale;

public class SsdpSearchRequest extends SsdpMessage {

    /**
     * The quotes are part of the value, so the header reads MAN: "ssdp:discover".
     */
    private final String man = "\"ssdp:discover\"";
    private int mx;
    private String searchTarget;
    private String userAgent;

    public static String defaultSearchTarget() {
        return "ssdp:all";
    }

    @Override
    public StringBuilder buildHeaders() {
        StringBuilder header = super.buildHeaders();
        header.append(String.format("MAN: %s%s", man, "\r\n"));
        header.append(String.format(Locale.getDefault(),"ST: %s%s", searchTarget, "\r\n"));
        // MX is written only for values 1 to 5; SsdpClient passes 5, while 0 or 6 leaves the
        // header out.
        if (mx > 0 && mx <= 5)
            header.append(String.format("MX: %s%s", mx, "\r\n"));
        header.append(String.format("USER-AGENT: %s%s", userAgent, "\r\n"));
        // The empty line ends the header block.
        header.append("\r\n");
        return header;
    }

    public SsdpSearchRequest(String address, int port) {
        super("M-SEARCH", address, port);
    }

    public SsdpSearchRequest() {
        // The SSDP multicast group and port.
        // The setting ssdp.search.address points the search at another address, e.g. a loopback responder.
        this(System.getProperty("ssdp.search.address", "239.255.255.250"), 1900);
    }

    public static class SsdpRequestBuilder {
        /**
         * Each builder owns one request and build returns that same object, so setter calls made
         * after build still change it.
         */
        private SsdpSearchRequest request = new SsdpSearchRequest();
        public SsdpRequestBuilder() { }

        public SsdpRequestBuilder setMx(int mx) {
            request.mx = mx;
            return this;
        }

        public SsdpRequestBuilder setSearchTarget(String searchTarget) {
            request.searchTarget = searchTarget;
            return this;
        }

        public SsdpRequestBuilder setUserAgent(String userAgent) {
            request.userAgent = userAgent;
            return this;
        }

        public SsdpSearchRequest build() {
            return request;
        }
    }
}
