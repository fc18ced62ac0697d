package minovex.daily.beatles.remote.data.net;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every remote-code server reply: {"status":{"code":0},"data":...}.
 * Code 0 means success; data then holds the payload of type T.
 */
public class HttpEntity<T> {

    @SerializedName("status")
    private Status status;

    @SerializedName("data")
    private T data;

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public static class Status {
        @SerializedName("code")
        private int code;

        public int getCode() {
            return code;
        }
    }
}
