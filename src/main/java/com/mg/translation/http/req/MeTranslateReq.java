package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Translation server body: target tl, source fl and the lines q.
 */
public class MeTranslateReq extends BaseReq {
    private String tl;
    private String fl;
    private String[] q;

    public void setTl(String tl) {
        this.tl = tl;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public void setQ(String[] q) {
        this.q = q;
    }
}
