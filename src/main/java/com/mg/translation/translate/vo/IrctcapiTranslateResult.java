/*
 * Gson target for a v2-shaped answer, read through getData().getTranslations() and each entry's
 * getTranslatedText.
 */
package com.mg.translation.translate.vo;

import java.util.List;

/**
 * v2-style answer: {"data": {"translations": [{"translatedText": "..."}]}}; code stays 0 unless
 * the server sends one.
 */
public class IrctcapiTranslateResult {
    private int code;
    /**
     * Null when the answer has no data key, and code gives no sign of this because it also stays
     * 0.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Datatranslations> translations;

        public List<Datatranslations> getTranslations() {
            return translations;
        }
    }

    public static class Datatranslations {
        private String translatedText;

        public String getTranslatedText() {
            return translatedText;
        }
    }
}
