/*
 * Gson target for a one-text answer whose translation sits in response; isSuccess tests only that
 * response is non-null.
 */
package com.mg.translation.translate.vo;

/**
 * Answer: {"response": "..."}.
 */
public class MohammedTranslateResult {
    private String response;

    public boolean isSuccess() {
        return response != null;
    }

    public String getResponse() {
        return response;
    }
}
