/*
 * Gson envelope for server replies that pairs a status object with a generic data payload; callers
 * check isResponseCodeOk before trusting data.
 */
package com.minovex.library.ads.network.bean;

import com.google.gson.annotations.SerializedName;

public class CommonResponse<T> {

    private static final int CODE_OK = 0;

    @SerializedName("status")
    private Status status;

    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Success needs a status with code 0; a missing status counts as failure.
     */
    public boolean isResponseCodeOk() {
        return status != null && status.getCode() == CODE_OK;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "CommonResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }

}
