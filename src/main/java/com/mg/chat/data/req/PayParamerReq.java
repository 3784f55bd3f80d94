/*
 * Payment-parameter request that snapshots the session token and app channel when constructed,
 * leaving prodId for the caller to set.
 */
package com.mg.chat.data.req;

import session.SessionStore;

import com.mg.base.AppUtils;
import com.mg.base.http.http.req.BaseReq;
import com.mg.chat.BasicApp;

public class PayParamerReq extends BaseReq {

    private String channel;
    /**
     * prodId is a boxed Long, so it stays null rather than 0 until setProdId is called.
     */
    private Long prodId;
    private String token;

    public PayParamerReq() {
        // The token is read once here; a later session change is not reflected unless setToken is
        // called.
        setToken(SessionStore.getInstance().getToken());
        setChannel(AppUtils.getChannel(BasicApp.getInstance()));
    }

    public String getChannel() {
        return channel;
    }

    public Long getProdId() {
        return prodId;
    }

    public String getToken() {
        return token;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setProdId(Long prodId) {
        this.prodId = prodId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
