/*
 * Mirrors OkHttp's web-socket callbacks as an interface, so WebSocketClient can pass each event
 * from its one OkHttp listener on to every registered listener, itself included.
 */
package minovex.daily.beatles.urc.remotelibrary.transport.network;

import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

public interface WebSocketListener {
    void onOpen(WebSocket webSocket, Response response);
    void onMessage(WebSocket webSocket, String text);
    void onMessage(WebSocket webSocket, ByteString bytes);
    void onClosing(WebSocket webSocket, int code, String reason);
    void onClosed(WebSocket webSocket, int code, String reason);
    void onFailure(WebSocket webSocket, Throwable t, Response response);
}
