package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Rapid multi translate body for one text: {"from": "auto", "to", "q"}.
 */
public class MultiTranslateReq extends BaseReq {
    private final String from = "auto";
    private String to;
    private String q;

    public void setTo(String to) {
        this.to = to;
    }

    public void setQ(String q) {
        this.q = q;
    }
}
