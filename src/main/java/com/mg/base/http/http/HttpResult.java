package com.mg.base.http.http;

/**
 * The backend's answer to every call: code 0 is success, data the payload, tip an optional
 * message to show.
 */
public class HttpResult<T> {
    private int code;
    private String message;
    private T data;
    private String tip;

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
