package com.mg.translation.http.result;

/**
 * TikTok /v2/oauth/token/ answer; error is set on a failed call.
 */
public class TiktokAccessTokenResponse {
    private String error;

    public void setError(String error) {
        this.error = error;
    }
}
