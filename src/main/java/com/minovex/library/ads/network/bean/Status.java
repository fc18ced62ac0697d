/*
 * Gson fills both fields from the status object of a reply by the keys named in the annotations,
 * and the getters hand them back unchanged.
 */
package com.minovex.library.ads.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Status of a server reply; code 0 is success.
 */
public class Status {

    /**
     * The key is set explicitly, so renaming the field does not change what Gson reads.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Status{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
