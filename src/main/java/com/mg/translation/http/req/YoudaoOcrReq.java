/*
 * Holds the form fields of a Youdao OCR call, which BaiduOcrApi.requestYoudaoOcr turns into a
 * string map. The caller sets the image, language, detect type, app key, salt, time and the
 * computed sign. The image type, the JSON answer format and the v3 sign type are fixed.
 */
package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Youdao ocrapi form fields (base64 image, v3 signature).
 */
public class YoudaoOcrReq extends BaseReq {
    private String img;
    private String langType;
    private String detectType;
    private final String imageType = "1";
    private final String docType = "json";
    private final String signType = "v3";
    private String appKey;
    private String salt;
    private String curtime;
    private String sign;

    public void setImg(String img) {
        this.img = img;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public void setDetectType(String detectType) {
        this.detectType = detectType;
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
