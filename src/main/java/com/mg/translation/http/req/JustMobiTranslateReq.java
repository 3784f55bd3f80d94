/*
 * Carries a text and only its target language, toLang. This body has no source-language field.
 */
package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Body: {"toLang", "text"}.
 */
public class JustMobiTranslateReq extends BaseReq {
    private String toLang;
    private String text;

    public void setToLang(String toLang) {
        this.toLang = toLang;
    }

    public void setText(String text) {
        this.text = text;
    }
}
