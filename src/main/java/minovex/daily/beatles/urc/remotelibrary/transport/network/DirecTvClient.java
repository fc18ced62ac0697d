/*
 * Sends button commands to a networked receiver as HTTP GET requests on port 8080, with the
 * button's function name in a key query parameter. A received key code is mapped through a
 * string-keyed table to a PlainCommand. The device is accepted only when the generic description
 * check passes and the description names the expected manufacturer.
 */
package minovex.daily.beatles.urc.remotelibrary.transport.network;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import minovex.daily.beatles.urc.remotelibrary.command.PlainCommand;
import minovex.daily.beatles.urc.remotelibrary.command.RemoteCommand;
import minovex.daily.beatles.urc.remotelibrary.util.DeviceXmlParser;

import okhttp3.Headers;

import org.w3c.dom.Document;

public final class DirecTvClient extends HttpRemoteDevice {
	private final Map<String, PlainCommand> keyMap = new HashMap<>();
	private final String baseUrl = String.format(Locale.getDefault(), "http://%s:%d/remote/processKey", getHost(), getPort());

	@Override
	public int getTransport() {
        return 0;
	}

	@Override
	public String getServiceType() {
		return "urn:schemas-upnp-org:service:ConnectionManager:1";
	}

	public DirecTvClient(String id, String host, String serverMetadata, String deviceXmlUrl) {
		super(id, host, serverMetadata, deviceXmlUrl);

		// No entries exist for codes 50 and 51, so getCommand returns null for the volume keys.
		keyMap.put("1", PlainCommand.POWER);
		keyMap.put("136", PlainCommand.MENU);
		keyMap.put("46", PlainCommand.UP);
		keyMap.put("47", PlainCommand.DOWN);
		keyMap.put("48", PlainCommand.LEFT);
		keyMap.put("49", PlainCommand.RIGHT);
		keyMap.put("42", PlainCommand.INFO);
		keyMap.put("43", PlainCommand.CHANNEL_UP);
		keyMap.put("44", PlainCommand.CHANNEL_DOWN);
	}

	@Override
	int getPort() {
		return 8080;
	}

	@Override
	public RemoteCommand getCommand(int keyCode) {
		return keyForCode(keyCode);
	}

	@Override
	public Map<String, PlainCommand> getKeyMap() {
		return keyMap;
	}

	public PlainCommand keyForCode(int keyCode) {
		return keyMap.get("" + keyCode);
	}

	@Override
	Headers createHeaders() {
		return Headers.of();
	}

	@Override
	String getBaseUrl() {
		return baseUrl;
	}

	@Override
	protected boolean parseDescription(String url) {
		// Checked first, so a description that is unreachable or lacks a UDN fails before the
		// second fetch below.
		if (!super.parseDescription(url)) {
			return false;
		}
		Document document = DeviceXmlParser.fetchDocument(url);
		String manufacturer = DeviceXmlParser.getManufacturer(document);
		return manufacturer != null && manufacturer.equals("DIRECTV");
	}

	@Override
	public void transmit(RemoteCommand command) {
		sendKey((PlainCommand)command);
	}

	public void sendKey(PlainCommand command) {
		sendRequest(newRequestBuilder()
				.url(getBaseUrl() + String.format("?key=%s", command.getFuncName()))
				.build());	
	}
}
