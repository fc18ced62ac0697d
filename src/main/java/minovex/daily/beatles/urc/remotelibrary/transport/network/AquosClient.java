/*
 * Maps key codes to button commands for a networked TV reached over a WebSocket on port 4950, and
 * sends each button's function name as a text message. The constructor fills the code-to-button
 * map and then starts the connection. The inherited isAvailable accepts the device only when the
 * description check below passes. Every socket callback is empty, so nothing the device sends is
 * acted on.
 */
package minovex.daily.beatles.urc.remotelibrary.transport.network;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import minovex.daily.beatles.urc.remotelibrary.command.RemoteButton;
import minovex.daily.beatles.urc.remotelibrary.command.RemoteCommand;
import minovex.daily.beatles.urc.remotelibrary.util.DeviceXmlParser;

import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

import org.w3c.dom.Document;

public final class AquosClient extends WebSocketClient {
	private final Map<String, RemoteButton> keyMap = new HashMap<>();
	private final String baseUrl = String.format(Locale.getDefault(), "ws://%s:%d", getHost(), getPort());

	@Override
	public int getTransport() {
        return 0;
	}

	@Override
	public String getServiceType() {
		return "urn:schemas-upnp-org:service:ConnectionManager:1";
	}

	@Override
	public String getTypeName() {
		return "Aquos";
	}

	public AquosClient(String id, String host, String serverMetadata, String deviceXmlUrl) {
		super(id, host, serverMetadata, deviceXmlUrl);

		// Keys are decimal key codes written as strings, the same form keyForCode builds, so code
		// 46 looks up "46" and yields UP.
		keyMap.put("1", RemoteButton.POWER);
		keyMap.put("136", RemoteButton.MENU);
		keyMap.put("46", RemoteButton.UP);
		keyMap.put("47", RemoteButton.DOWN);
		keyMap.put("48", RemoteButton.LEFT);
		keyMap.put("49", RemoteButton.RIGHT);
		keyMap.put("42", RemoteButton.INFO);
		keyMap.put("50", RemoteButton.VOLUME_UP);
		keyMap.put("51", RemoteButton.VOLUME_DOWN);
		keyMap.put("43", RemoteButton.CHANNEL_UP);
		keyMap.put("44", RemoteButton.CHANNEL_DOWN);

		// Runs last, after the field initializers have run and the map is filled.
		connect();
	}

	@Override
	int getPort() {
		return 4950;
	}

	@Override
	public RemoteCommand getCommand(int keyCode) {
		return keyForCode(keyCode);
	}

	public RemoteButton keyForCode(int keyCode) {
		return keyMap.get("" + keyCode);
	}

	@Override
	String getUrl() {
		return baseUrl;
	}

	@Override
	public Map<String, RemoteButton> getKeyMap() {
		return keyMap;
	}

	/*WebSocket callbacks*/
	@Override
	public void onOpen(WebSocket webSocket, Response response) {

	}

	@Override
	public void onMessage(WebSocket webSocket, String text) {

	}

	@Override
	public void onMessage(WebSocket webSocket, ByteString bytes) {

	}

	@Override
	public void onClosing(WebSocket webSocket, int code, String reason) {

	}

	@Override
	public void onClosed(WebSocket webSocket, int code, String reason) {

	}

	@Override
	public void onFailure(WebSocket webSocket, Throwable t, Response response) {

	}

	@Override
	protected boolean parseDescription(String url) {
		// This fetch runs before super.parseDescription. The result is true only if super finds a
		// document with a non-empty UDN, the manufacturer matches, and the model name equals one
		// of the two accepted strings; the && chain stops at the first false.
		Document document = DeviceXmlParser.fetchDocument(url);
		return super.parseDescription(url) &&
				"Intel Corporation".equals(DeviceXmlParser.getManufacturer(document)) &&
				("Intel DLNA DMR".equals(DeviceXmlParser.getModelName(document)) ||
				"Intel DLNA DMR Using Auto-Generated UPnP Stack".equals(DeviceXmlParser.getModelName(document)));
	}

	@Override
	public void transmit(RemoteCommand command) {
		// A command that is not a RemoteButton fails this cast with ClassCastException.
		sendKey((RemoteButton)command);
	}
	
	public void sendKey(RemoteButton key) {
		sendMessage(key.getFuncName());
	}
}
