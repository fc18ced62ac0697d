/*
 * Base for devices driven by HTTP. Each instance owns one OkHttpClient, subclasses supply the base
 * URL and headers, and sendRequest queues calls asynchronously.
 */
package minovex.daily.beatles.urc.remotelibrary.transport.network;

import java.io.IOException;

import minovex.daily.beatles.urc.remotelibrary.command.RemoteCommand;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpRemoteDevice<T extends RemoteCommand> extends RemoteDevice<T> {
	private OkHttpClient httpClient;
	private final String className = this.getClass().getName();

	public HttpRemoteDevice(String id, String host, String serverMetadata, String deviceXmlUrl) {
		super(id, host, serverMetadata, deviceXmlUrl);
		httpClient = new OkHttpClient();
	}

	abstract String getBaseUrl();

	abstract Headers createHeaders();

	protected void sendRequest(Request request) {
		// When the shared callback is set it receives every result and must close the responses
		// itself. Otherwise a callback that ignores failures and closes each response is used.
		if (callback != null) {
			httpClient.newCall(request).enqueue(callback);
		} else {
			// without a callback the result is ignored
			httpClient.newCall(request).enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					response.close();
				}
			});
		}
	}

	protected Request.Builder newRequestBuilder() {
		// Subclasses may replace this URL afterwards; the headers from createHeaders are kept.
		return new Request.Builder()
				.url(getBaseUrl())
				.headers(createHeaders());
	}
}
