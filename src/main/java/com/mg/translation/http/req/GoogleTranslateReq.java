package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * translate_a/single query: target tl, interface language hl and the text q.
 */
public class GoogleTranslateReq extends BaseReq {
    private String tl;
    private String hl;
    private String q;

    public void setTl(String tl) {
        this.tl = tl;
    }

    public void setHl(String hl) {
        this.hl = hl;
    }

    public void setQ(String q) {
        this.q = q;
    }
}
