package com.mg.translation.translate.vo;

import java.util.List;

/**
 * data of a deep-translate answer for a list: {"translations": {"translatedText": ["...", ...]}}.
 */
public class DeepTranslateJsonResult {
    private Translations translations;

    public Translations getTranslations() {
        return translations;
    }

    public static class Translations {
        private List<String> translatedText;

        public List<String> getTranslatedText() {
            return translatedText;
        }
    }
}
