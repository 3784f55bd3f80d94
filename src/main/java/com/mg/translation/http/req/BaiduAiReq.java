package com.mg.translation.http.req;

import com.google.gson.annotations.SerializedName;
import com.mg.base.http.http.req.BaseReq;

/**
 * Form fields of a Baidu OCR call; image must already be URL-encoded base64. Paragraph grouping is
 * always asked for.
 */
public class BaiduAiReq extends BaseReq {
    @SerializedName("language_type")
    private String languageType;
    private String image;
    private final String paragraph = "true";

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
