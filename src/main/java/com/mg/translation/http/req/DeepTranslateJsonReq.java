/*
 * Sends several lines in one request as the q list. All of them are translated into the single
 * target language set by setTarget.
 */
package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

import java.util.List;

/**
 * deep-translate language/translate/v2 body for several lines: {"q": [...], "target"}.
 */
public class DeepTranslateJsonReq extends BaseReq {
    private List<String> q;
    private String target;

    public void setQ(List<String> q) {
        this.q = q;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
