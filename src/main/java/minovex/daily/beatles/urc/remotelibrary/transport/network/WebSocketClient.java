/*
 * Gives a remote device a text web-socket channel over OkHttp. connect opens a socket to the
 * address a subclass supplies through getUrl and adds the client itself to the listener set; one
 * internal OkHttp listener passes every socket event on to all listeners in that set. The
 * connected flag turns true when a socket is requested, not when it opens. When the flag is false,
 * sendMessage drops the message, starts a connection and returns false, so the caller must send
 * again. disconnect removes the client from the set and closes the socket, and onClosed also calls
 * it.
 */
package minovex.daily.beatles.urc.remotelibrary.transport.network;

import android.util.Log;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import minovex.daily.beatles.urc.remotelibrary.command.RemoteCommand;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

public abstract  class WebSocketClient<T extends RemoteCommand> extends RemoteDevice<T>  implements WebSocketListener{
    protected boolean sendMessage(String data){
        return trySend(data,true);
    }
    private WebSocket webSocket;
    private final String logTag = this.getClass().getName();
    /**
     * volatile because OkHttp runs its callbacks, and so the disconnect in onClosed, on its own
     * thread, while sends come from the caller's thread.
     */
    private volatile boolean connected = false;
    /**
     * One OkHttpClient per client instance, reused by every connect to build a new socket.
     */
    private final OkHttpClient client = new OkHttpClient();
    private okhttp3.WebSocketListener listener = new okhttp3.WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            for(WebSocketListener l:listeners){
                l.onOpen(webSocket,response);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            for(WebSocketListener l:listeners){
                l.onMessage(webSocket,text);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            for(WebSocketListener l:listeners){
                l.onMessage(webSocket,bytes);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            for(WebSocketListener l:listeners){
                l.onClosing(webSocket,code,reason);
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            // iterate over a copy: disconnect() removes this client from the set
            for(WebSocketListener l:new ArrayList<>(listeners)){
                l.onClosed(webSocket,code,reason);
                disconnect();
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            for(WebSocketListener l:listeners){
                l.onFailure(webSocket,t,response);
            }
        }
    };
    /**
     * CopyOnWriteArraySet lets a listener be added or removed inside one of the callback loops
     * without a ConcurrentModificationException, and a listener added twice is kept once.
     */
    private final Set<WebSocketListener> listeners = new CopyOnWriteArraySet<>();
    public void addListener(WebSocketListener listener){
        listeners.add(listener);
    }
    protected boolean trySend(String msg , boolean autoConnect)
    {
        // When not connected the message is not queued but lost; with autoConnect a connection is
        // started for later sends.
        if(!connected) {
            Log.w(logTag, "not connected");
            if(autoConnect){
                connect();
            }
            return false;
        } else {
            // send returns false when OkHttp refuses the message, for example once the socket is
            // closing or closed.
            return webSocket.send(msg);
        }
    }
    public void removeListener(WebSocketListener listener){
        if(listeners.contains(listener)){
            listeners.remove(listener);
        }
    }
    /**
     * Package-private, so only subclasses in this package can supply it; createRequest reads it
     * again on every connect.
     */
    abstract String getUrl();
    public WebSocketClient(String id, String host, String serverMetadata, String deviceXmlUrl) {
        super(id, host, serverMetadata, deviceXmlUrl);
    }
    protected Request createRequest(){
        return new Request.Builder().url(getUrl()).build();
    }
    protected void connect(){

        if(connected){
            Log.w(logTag,"already connected");
            return;
        }
        // Set before the socket is built, so a second connect during the handshake returns early,
        // and trySend already sends into the pending socket, which OkHttp queues until it opens.
        connected = true;
        // The client gets its own socket events through the same listener set as outside
        // listeners.
        addListener(this);
        Log.d("websock", "connect to "+createRequest());
        webSocket = client.newWebSocket(createRequest(),listener);
    }
    protected void disconnect(){
        if(!connected){
            Log.w(logTag,"already disConnected");
            return;
        }
        // Removed before the close, so the client gets no further events for this socket.
        removeListener(this);
        connected = false;
        if(webSocket != null) {
            // 1000 is the WebSocket normal-closure code.
            webSocket.close(1000,"disconnect, manually");
        }
    }
}
