/*
 * Gson target for a Baidu general-translation answer, where trans_result maps to data as a list of
 * source and destination pairs.
 */
package com.mg.translation.http.result;

import com.google.gson.annotations.SerializedName;
import com.mg.translation.translate.vo.TransResultBean;

import java.util.List;

/**
 * Baidu general translation answer: {"trans_result": [{"src", "dst"}]} or {"error_code": "54001"}.
 */
public class BaiduTranslateHttpResult {
    /**
     * Stays 0 when the key is absent, so a 0 alone does not prove that data is non-null.
     */
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("trans_result")
    private List<TransResultBean> data;

    public int getErrorCode() {
        return errorCode;
    }

    public List<TransResultBean> getData() {
        return data;
    }
}
