/*
 * Sends TV key commands over a WebSocket as JSON remote-control messages, connecting on port 8001
 * to a channel URL that carries the Base64-encoded app name. The constructor fills the key map and
 * then starts the connection. onOpen marks the client paired, and the other socket callbacks do
 * nothing.
 */
package minovex.daily.beatles.urc.remotelibrary.transport.network;

import android.util.Base64;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import minovex.daily.beatles.urc.remotelibrary.command.RemoteCommand;
import minovex.daily.beatles.urc.remotelibrary.command.TvKeyCommand;

import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

public final class SamsungClient extends WebSocketClient {
	/**
	 * Computed once for the class and used as the name query parameter of endpointUrl.
	 */
	private static final String encodedAppName =
			Base64.encodeToString("URC Android".getBytes(), Base64.DEFAULT);
	private final Map<String, TvKeyCommand> keyMap = new HashMap<>();

	/**
	 * Starts false and is set true by onOpen; the close and failure callbacks leave it unchanged.
	 */
	private boolean paired = false;
	private final String endpointUrl =
			String.format(Locale.getDefault(), "ws://%s:%d/api/v2/channels/samsung.remote.control?name=%s",
					getHost(), getPort(), encodedAppName);

	@Override
	public int getTransport() {
        return 0;
	}

	@Override
	public String getServiceType() {
		return "urn:samsung.com:device:RemoteControlReceiver:1";
	}

	public SamsungClient(String id, String host, String serverMetadata, String deviceXmlUrl) {
		super(id, host, serverMetadata, deviceXmlUrl);

		keyMap.put("1", TvKeyCommand.POWER);
		keyMap.put("136", TvKeyCommand.HOME);
		keyMap.put("46", TvKeyCommand.UP);
		keyMap.put("47", TvKeyCommand.DOWN);
		keyMap.put("48", TvKeyCommand.LEFT);
		keyMap.put("49", TvKeyCommand.RIGHT);
		keyMap.put("42", TvKeyCommand.INFO);
		keyMap.put("50", TvKeyCommand.VOLUME_UP);
		keyMap.put("51", TvKeyCommand.VOLUME_DOWN);
		keyMap.put("43", TvKeyCommand.CHANNEL_UP);
		keyMap.put("44", TvKeyCommand.CHANNEL_DOWN);

		// Runs last, once endpointUrl and the key map exist.
		connect();
	}

	@Override
	int getPort() {
		return 8001;
	}

	@Override
	public RemoteCommand getCommand(int keyCode) {
		return keyForCode(keyCode);
	}

	public TvKeyCommand keyForCode(int keyCode) {
		return keyMap.get("" + keyCode);
	}

	@Override
	String getUrl() {
		return endpointUrl;
	}

	@Override
	public Map<String, TvKeyCommand> getKeyMap() {
		return keyMap;
	}

	/*WebSocket callbacks*/

	@Override
	public void onOpen(WebSocket ws, Response response) {
		paired = true;
	}

	@Override
	public void onMessage(WebSocket ws, String text) {

	}

	@Override
	public void onMessage(WebSocket ws, ByteString bytes) {

	}

	@Override
	public void onClosing(WebSocket ws, int code, String reason) {

	}

	@Override
	public void onClosed(WebSocket ws, int code, String reason) {

	}

	@Override
	public void onFailure(WebSocket webSocket, Throwable t, Response response) {

	}

	@Override
	public void transmit(RemoteCommand command) {
		// An argument that is not a TvKeyCommand fails this cast with ClassCastException.
		sendKey((TvKeyCommand)command);
	}

	public void sendKey(TvKeyCommand key) {
		// The function name goes into a JSON string as-is, so for a key named K the DataOfCmd
		// field reads "K". Names must contain no quotes or backslashes for the message to stay
		// valid JSON.
		sendMessage(String.format(
				"{\"method\": \"ms.remote.control\"," +
						"\"params\": {\"Cmd\": \"Click\"," +
						"\"DataOfCmd\": \"%s\"," +
						"\"Option\": \"false\"," +
						"\"TypeOfRemote\": \"SendRemoteKey\"}}", key.getFuncName()));
	}

	@Override
	public int getMaxAttempts() {
		return 2;
	}
}
