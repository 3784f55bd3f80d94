/*
 * Carries the text and the language pair as one string, with source and target joined by a bar,
 * e.g. "en|de".
 */
package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * MyMemory get query: q and langpair "src|tgt".
 */
public class MemoryTranslateReq extends BaseReq {
    private String q;
    private String langpair;

    public void setQ(String q) {
        this.q = q;
    }

    public void setLangpair(String langpair) {
        this.langpair = langpair;
    }
}
