/*
 * Holds the Youdao translation form fields other than the text q. from is fixed at "auto" and
 * signType at v3. salt, curtime and sign come from the caller and must agree with each other for
 * the signature to verify.
 */
package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Youdao v2/api form fields besides q (v3 signature, source detected).
 */
public class YoudaoTranslateReq extends BaseReq {
    private final String from = "auto";
    private String to;
    private String appKey;
    private String salt;
    private String curtime;
    private String sign;
    private final String signType = "v3";

    public void setTo(String to) {
        this.to = to;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setCurtime(String curtime) {
        this.curtime = curtime;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
