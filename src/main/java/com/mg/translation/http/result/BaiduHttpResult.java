/*
 * Gson target for a Baidu picture-translation answer, generic in the payload type of data; a
 * caller checks isSuccess and then reads getData.
 */
package com.mg.translation.http.result;

import com.google.gson.annotations.SerializedName;

/**
 * Baidu picture translation answer: {"error_code": "0", "error_msg": "success", "data": {...}}.
 */
public class BaiduHttpResult<T> {
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    private T data;

    public boolean isSuccess() {
        // A zero code and a missing error_code both count as success, because a missing key leaves
        // the int at 0.
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getData() {
        return data;
    }
}
