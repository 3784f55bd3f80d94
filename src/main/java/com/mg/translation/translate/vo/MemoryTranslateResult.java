/*
 * Gson target for a MyMemory answer; a caller checks isSuccess before reading
 * getResponseData().getTranslatedText().
 */
package com.mg.translation.translate.vo;

/**
 * MyMemory answer: {"responseData": {"translatedText": "..."}, "responseStatus": 200}.
 */
public class MemoryTranslateResult {
    private int responseStatus;
    private ResponseData responseData;

    public boolean isSuccess() {
        // A missing responseStatus leaves 0 and fails, and status 200 with no responseData also
        // fails.
        return responseStatus == 200 && responseData != null;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {
        private String translatedText;

        public String getTranslatedText() {
            return translatedText;
        }
    }
}
