/*
 * Holds the form fields of a Baidu general translation. The caller computes sign itself; getSalt
 * lets it read back the salt held here to build that sign.
 */
package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Baidu general translation (api/trans/vip/translate) form fields; the source is detected.
 */
public class BaiduTranslateReq extends BaseReq {
    private String q;
    /**
     * Fixed, so only q, to and the credentials vary between calls.
     */
    private final String from = "auto";
    private String to;
    private String appid;
    private int salt;
    private String sign;

    public void setQ(String q) {
        this.q = q;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public int getSalt() {
        return salt;
    }

    public void setSalt(int salt) {
        this.salt = salt;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
