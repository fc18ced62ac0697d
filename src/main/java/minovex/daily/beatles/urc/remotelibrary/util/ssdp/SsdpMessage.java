/*
 * Base for SSDP messages: it holds the start-line method, host and port, and buildHeaders writes
 * the request line and HOST header, each ending in CRLF, for subclasses to extend.
 */
package minovex.daily.beatles.urc.remotelibrary.util.ssdp;

import java.util.Locale;

public abstract class SsdpMessage {
    protected String startLine;
    protected String host;
    protected int port;
    public SsdpMessage(String startLine, String host, int port) {
        this.startLine = startLine;
        this.host = host;
        this.port = port;
    }
    protected StringBuilder buildHeaders() {
        StringBuilder builder = new StringBuilder();
        if (startLine != null) {
            builder.append(String.format("%s * HTTP/1.1%s", startLine, "\r\n"));
        }
        if (host != null) {
            builder.append(String.format(Locale.getDefault(),"HOST: %s:%d%s", host, port, "\r\n"));
        }
        return builder;
    }
}
