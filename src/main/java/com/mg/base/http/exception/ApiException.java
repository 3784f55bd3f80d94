package com.mg.base.http.exception;

/**
 * A failed call as the app shows it: a code (the server's own code, an HTTP status or one of
 * errors.ApiErrors' codes) and a message.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
