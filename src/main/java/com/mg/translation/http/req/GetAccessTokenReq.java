/*
 * Builds the token query that BaiduOcrApi.getAccessToken turns into a string map. SerializedName
 * gives the wire names, and grant_type is always client_credentials, so only the id and secret
 * vary.
 */
package com.mg.translation.http.req;

import com.google.gson.annotations.SerializedName;
import com.mg.base.http.http.req.BaseReq;

/**
 * Baidu AI oauth/2.0/token query (client credentials grant).
 */
public class GetAccessTokenReq extends BaseReq {
    @SerializedName("grant_type")
    private final String grantType = "client_credentials";
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("client_secret")
    private String clientSecret;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }
}
