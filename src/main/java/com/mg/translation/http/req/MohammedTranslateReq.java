/*
 * Carries a text and its target language, to. The body names no source language.
 */
package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Body: {"to", "text"}.
 */
public class MohammedTranslateReq extends BaseReq {
    private String to;
    private String text;

    public void setTo(String to) {
        this.to = to;
    }

    public void setText(String text) {
        this.text = text;
    }
}
