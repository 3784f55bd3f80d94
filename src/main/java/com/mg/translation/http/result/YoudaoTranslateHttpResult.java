package com.mg.translation.http.result;

import java.util.List;

/**
 * Youdao v2/api (batch) answer: {"errorCode": "0", "translateResults": [{"query", "translation"}]}.
 * errorCode starts at -1 so an empty or failed answer never reads as success.
 */
public class YoudaoTranslateHttpResult {
    private int errorCode = -1;
    private List<TranslateResult> translateResults;

    public int getErrorCode() {
        return errorCode;
    }

    public List<TranslateResult> getTranslateResults() {
        return translateResults;
    }

    public static class TranslateResult {
        private String translation;

        public String getTranslation() {
            return translation;
        }
    }
}
