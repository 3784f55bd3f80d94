package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * NLP Translation v1/jsontranslate form fields: to and json (a JSON text).
 */
public class NlpTranslateJsonReq extends BaseReq {
    private String to;
    private String json;

    public void setTo(String to) {
        this.to = to;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
