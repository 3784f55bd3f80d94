/*
 * Holds what BaiduOcrApi.postOcr needs for picture translation. The language pair becomes form
 * fields. appid, appkey, salt and the JPEG bytes feed the md5 sign, and the bytes are also
 * uploaded as the image part.
 */
package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Baidu picture translation: languages, credentials, salt and the JPEG bytes.
 */
public class BaiduOcrReq extends BaseReq {
    private String from;
    private String to;
    private String appid;
    private String appkey;
    /**
     * Sent as its decimal string and also placed inside the signed text, so the salt field and the
     * sign always use the same value.
     */
    private int salt;
    private byte[] byteBitmap;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public int getSalt() {
        return salt;
    }

    public void setSalt(int salt) {
        this.salt = salt;
    }

    public byte[] getByteBitmap() {
        return byteBitmap;
    }

    public void setByteBitmap(byte[] byteBitmap) {
        this.byteBitmap = byteBitmap;
    }
}
