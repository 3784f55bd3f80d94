/*
 * Batch form of IrctcapiTranslateReq. Every string in q shares one source and one target language,
 * so lines cannot carry their own source.
 */
package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

import java.util.List;

/**
 * v2-style body for several lines: {"q": [...], "source", "target"}.
 */
public class IrctcapiJsonTranslateReq extends BaseReq {
    private List<String> q;
    private String source;
    private String target;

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
