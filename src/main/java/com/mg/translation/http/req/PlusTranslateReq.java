/*
 * Carries one text and its target. source is fixed at "auto", so the service detects the input
 * language.
 */
package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Translate Plus body: {"text", "source": "auto", "target"}.
 */
public class PlusTranslateReq extends BaseReq {
    private String text;
    private final String source = "auto";
    private String target;

    public void setText(String text) {
        this.text = text;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
