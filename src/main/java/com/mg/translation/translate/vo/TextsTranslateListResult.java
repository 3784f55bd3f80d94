package com.mg.translation.translate.vo;

import java.util.List;

/**
 * Answer of a texts call for several lines: {"texts": ["...", ...]}.
 */
public class TextsTranslateListResult {
    private List<String> texts;

    public boolean isSuccess() {
        return texts != null;
    }

    public List<String> getTexts() {
        return texts;
    }
}
