package com.mg.translation.translate.vo;

/**
 * Answer: {"translation": "..."}; code stays 0 unless sent.
 */
public class MixerBoxTranslateResult {
    private int code;
    private String translation;

    public int getCode() {
        return code;
    }

    public String getTranslation() {
        return translation;
    }
}
