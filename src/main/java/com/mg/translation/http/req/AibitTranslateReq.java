/*
 * Carries the target language and the text of one translation. from is fixed at "auto", so the
 * service detects the source.
 */
package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * translator/text body: {"from": "auto", "to", "text"}.
 */
public class AibitTranslateReq extends BaseReq {
    private final String from = "auto";
    private String to;
    private String text;

    public void setTo(String to) {
        this.to = to;
    }

    public void setText(String text) {
        this.text = text;
    }
}
