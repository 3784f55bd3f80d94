/*
 * Wraps one API outcome as a status code, optional data and a message.
 */
package com.mg.base.http.leancloud;

public class ApiResult<T> {

    private T data;
    private int code;
    private String message;
    private boolean ok;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only code 200 counts as success; a code that was never set reads as 0 and fails.
     */
    public boolean isSuccess(){
        return code == 200;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
