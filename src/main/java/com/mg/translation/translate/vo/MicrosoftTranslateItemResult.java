package com.mg.translation.translate.vo;

import java.util.List;

/**
 * One element of a Microsoft Translator v3 answer: {"translations": [{"text": "...", "to": ".."}]}.
 */
public class MicrosoftTranslateItemResult {
    private List<MicrosoftTranslateText> translations;

    public List<MicrosoftTranslateText> getTranslations() {
        return translations;
    }

    public static class MicrosoftTranslateText {
        private String text;

        public String getText() {
            return text;
        }
    }
}
