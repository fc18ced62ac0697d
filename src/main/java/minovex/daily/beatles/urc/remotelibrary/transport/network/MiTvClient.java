/*
 * Sends navigation commands to a networked TV as HTTP GET requests on port 6095, putting the
 * command's function name in a keycode query parameter. Key codes map to NavCommand values through
 * a string-keyed table. isAvailable relies on the inherited service-type and description checks.
 */
package minovex.daily.beatles.urc.remotelibrary.transport.network;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import minovex.daily.beatles.urc.remotelibrary.command.NavCommand;
import minovex.daily.beatles.urc.remotelibrary.command.RemoteCommand;

import okhttp3.Headers;

public class MiTvClient extends HttpRemoteDevice {
    private final Map<String, NavCommand> keyMap = new HashMap<>();
    /**
     * Holds the full key-event prefix ending in '&', while getBaseUrl returns only scheme, host
     * and port. sendKey appends to this field, not to getBaseUrl.
     */
    private final String baseUrl =
            String.format(Locale.getDefault(), "http://%s:%d/controller?action=keyevent&", getHost(), getPort());

    @Override
    public int getTransport() {
        return 0;
    }

    @Override
    public String getTypeName() {
        return "MiTV";
    }

    @Override
    public String getServiceType() {
        return "urn:schemas-upnp-org:device:MiMediaRenderer";
    }

    public MiTvClient(String id, String host, String serverMetadata, String deviceXmlUrl) {
        super(id, host, serverMetadata, deviceXmlUrl);
        keyMap.put("1", NavCommand.POWER);
        // Here code 136 maps to HOME, and code 45 maps to MENU.
        keyMap.put("136", NavCommand.HOME);
        keyMap.put("45", NavCommand.MENU);
        keyMap.put("46", NavCommand.UP);
        keyMap.put("47", NavCommand.DOWN);
        keyMap.put("48", NavCommand.LEFT);
        keyMap.put("49", NavCommand.RIGHT);
        keyMap.put("42", NavCommand.ENTER);
        keyMap.put("50", NavCommand.VOLUME_UP);
        keyMap.put("51", NavCommand.VOLUME_DOWN);
        keyMap.put("116", NavCommand.BACK);
    }

    @Override
    public int getMaxAttempts() {
        // Same value as the RemoteDevice default.
        return 2;
    }

    @Override
    int getPort() {
        return 6095;
    }

    @Override
    public RemoteCommand getCommand(int keyCode) {
        return keyForCode(keyCode);
    }

    @Override
    public Map<String, NavCommand> getKeyMap() {
        return keyMap;
    }

    public NavCommand keyForCode(int keyCode) {
        return keyMap.get("" + keyCode);
    }

    @Override
    public void transmit(RemoteCommand command) {
        sendKey((NavCommand) command);
    }

    @Override
    String getBaseUrl() {
        return String.format(Locale.getDefault(), "http://%s:%d", getHost(), getPort());
    }

    public void sendKey(NavCommand key) {
        sendRequest(
                newRequestBuilder().url(baseUrl + "keycode=" + key.getFuncName()).build());
    }

    @Override
    Headers createHeaders() {
        return Headers.of();
    }
}
