package com.mg.translation.translate.vo;

/**
 * Answer of the translation server: {"texts": ["...", ...]}, one entry per requested line.
 */
public class MeTranslateResult {
    private String[] texts;

    public boolean isSuccess() {
        return texts != null;
    }

    public String[] getTexts() {
        return texts;
    }
}
