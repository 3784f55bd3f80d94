package com.mg.translation.http.result;

import com.google.gson.annotations.SerializedName;

/**
 * Baidu AI oauth/2.0/token answer; success is set by the observer, not by the server.
 */
public class GetAccessTokenResult {
    @SerializedName("access_token")
    private String accessToken;
    private transient boolean success;

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
