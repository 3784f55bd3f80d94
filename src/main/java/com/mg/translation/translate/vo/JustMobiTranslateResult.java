/*
 * Gson target for a one-text answer; isSuccess holds once translatedText is non-null, even when it
 * is an empty string.
 */
package com.mg.translation.translate.vo;

/**
 * Answer: {"translatedText": "..."}.
 */
public class JustMobiTranslateResult {
    private String translatedText;

    public boolean isSuccess() {
        return translatedText != null;
    }

    public String getTranslatedText() {
        return translatedText;
    }
}
