package com.mg.translation.translate.vo;

/**
 * Answer of a texts call for one line: {"texts": "..."}.
 */
public class TextsTranslateResult {
    private String texts;

    public boolean isSuccess() {
        return texts != null;
    }

    public String getTexts() {
        return texts;
    }
}
