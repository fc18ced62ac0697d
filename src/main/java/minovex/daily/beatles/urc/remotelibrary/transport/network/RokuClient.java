/*
 * Sends navigation commands to a networked streaming device over its HTTP API on port 8060, one
 * empty-body POST per key. A key code is mapped through a string-keyed table to a
 * TransportCommand, and that command's function name becomes the last path segment.
 */
package minovex.daily.beatles.urc.remotelibrary.transport.network;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import minovex.daily.beatles.urc.remotelibrary.command.RemoteCommand;
import minovex.daily.beatles.urc.remotelibrary.command.TransportCommand;

import okhttp3.Headers;
import okhttp3.RequestBody;

public final class RokuClient extends HttpRemoteDevice {
    private final Map<String, TransportCommand> keyMap = new HashMap<>();
    /**
     * Built once with the ECP port 8060. sendKey adds "/" and the key's function name to it.
     */
    private final String baseUrl = String.format(Locale.getDefault(), "http://%s:%d/keypress", getHost(), getPort());

    @Override
    public int getTransport() {
        return 0;
    }

    @Override
    public String getServiceType() {
        // isAvailable requires the stored SSDP header to contain this text, compared
        // case-insensitively.
        return "roku:ecp";
    }

    public RokuClient(String id, String host, String serverMetadata, String deviceXmlUrl) {
        super(id, host, serverMetadata, deviceXmlUrl);

        keyMap.put("1", TransportCommand.POWER);
        keyMap.put("136", TransportCommand.HOME);
        keyMap.put("46", TransportCommand.UP);
        keyMap.put("47", TransportCommand.DOWN);
        keyMap.put("48", TransportCommand.LEFT);
        keyMap.put("49", TransportCommand.RIGHT);
        keyMap.put("42", TransportCommand.ENTER);
        // Codes with no entry, such as 50 and 51, make getCommand return null.
        keyMap.put("116", TransportCommand.BACK);
    }

    @Override
    int getPort() {
        return 8060;
    }

    @Override
    public RemoteCommand getCommand(int keyCode) {
        return keyForCode(keyCode);
    }

    public TransportCommand keyForCode(int keyCode) {
        return keyMap.get("" + keyCode);
    }

	@Override
	public void transmit(RemoteCommand command) {
		sendKey((TransportCommand)command);
	}

    @Override
	public Map<String, TransportCommand> getKeyMap() {
		return keyMap;
	}

    @Override
    Headers createHeaders() {
        return Headers.of();
    }

    public void sendKey(TransportCommand key) {
        sendRequest(newRequestBuilder()
                .url(getBaseUrl() + "/" + key.getFuncName())
                .method("POST", RequestBody.create(null, new byte[0]))
                .build());
    }

    @Override
    String getBaseUrl() {
        return baseUrl;
    }
}
