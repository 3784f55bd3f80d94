/*
 * Carries one text with an explicit source and target language. IrctcapiJsonTranslateReq takes the
 * same pair for many lines.
 */
package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * v2-style body for one text: {"q", "source", "target"}.
 */
public class IrctcapiTranslateReq extends BaseReq {
    private String q;
    private String source;
    private String target;

    public void setQ(String q) {
        this.q = q;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
