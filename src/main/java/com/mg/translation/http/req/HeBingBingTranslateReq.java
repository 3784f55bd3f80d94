/*
 * Batches several texts into one request for the target language tl. sl is fixed at "auto", so the
 * source is detected.
 */
package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

import java.util.List;

/**
 * texts translation body: {"texts": [...], "tl", "sl": "auto"}.
 */
public class HeBingBingTranslateReq extends BaseReq {
    private List<String> texts;
    private String tl;
    private final String sl = "auto";

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }

    public void setTl(String tl) {
        this.tl = tl;
    }
}
