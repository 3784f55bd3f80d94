/*
 * Carries the text to translate and its target language, dest. The body has no source-language
 * field.
 */
package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Body: {"dest", "text_to_translate"}.
 */
public class MixerBoxTranslateReq extends BaseReq {
    private String dest;
    private String text_to_translate;

    public void setDest(String dest) {
        this.dest = dest;
    }

    public void setText_to_translate(String text_to_translate) {
        this.text_to_translate = text_to_translate;
    }
}
