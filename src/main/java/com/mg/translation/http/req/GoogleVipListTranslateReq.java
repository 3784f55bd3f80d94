/*
 * Sends a list of strings to be translated from source to target in one call. format is fixed to
 * "text", so the input is not treated as HTML.
 */
package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

import java.util.List;

/**
 * Cloud Translation v2 body: {"q": [...], "source", "target", "format": "text"}.
 */
public class GoogleVipListTranslateReq extends BaseReq {
    private List<String> q;
    private String source;
    private String target;
    private final String format = "text";

    public void setQ(List<String> q) {
        this.q = q;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
