package com.mg.translation.translate.vo;

/**
 * data of a deep-translate answer for one text: {"translations": {"translatedText": "..."}}.
 */
public class DeepTranslateResult {
    private Translations translations;

    public Translations getTranslations() {
        return translations;
    }

    public static class Translations {
        private String translatedText;

        public String getTranslatedText() {
            return translatedText;
        }
    }
}
