package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * deep-translate language/translate/v2 body for one text: {"q", "target"}.
 */
public class DeepTranslateReq extends BaseReq {
    private String q;
    private String target;

    public void setQ(String q) {
        this.q = q;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
