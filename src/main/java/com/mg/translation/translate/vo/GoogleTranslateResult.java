/*
 * Gson target for a Cloud Translation v2 answer; a caller checks isSuccess, then reads
 * getData().getTranslations() and each block's translatedText.
 */
package com.mg.translation.translate.vo;

import java.util.List;

/**
 * Cloud Translation v2 answer: {"data": {"translations": [{"translatedText": "..."}]}}.
 */
public class GoogleTranslateResult {
    private GoogleTranslateArray data;

    public boolean isSuccess() {
        // True whenever data is present, even if its translations list is null or empty.
        return data != null;
    }

    public GoogleTranslateArray getData() {
        return data;
    }

    public static class GoogleTranslateArray {
        private List<GoogleTranslateBlock> translations;

        public List<GoogleTranslateBlock> getTranslations() {
            return translations;
        }
    }

    public static class GoogleTranslateBlock {
        private String translatedText;

        public String getTranslatedText() {
            return translatedText;
        }
    }
}
