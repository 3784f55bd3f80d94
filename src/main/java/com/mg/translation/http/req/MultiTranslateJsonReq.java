package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

import java.util.List;

/**
 * Rapid multi translate body for several lines: {"from": "auto", "to", "q": [...]}.
 */
public class MultiTranslateJsonReq extends BaseReq {
    private final String from = "auto";
    private String to;
    private List<String> q;

    public void setTo(String to) {
        this.to = to;
    }

    public void setQ(List<String> q) {
        this.q = q;
    }
}
