package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Microsoft Translator v3 query: from ("auto" means detect) and to.
 */
public class MicrosoftTranslateReq extends BaseReq {
    private String from;
    private String to;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
