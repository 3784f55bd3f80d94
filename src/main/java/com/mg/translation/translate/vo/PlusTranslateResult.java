/*
 * Gson target for a Translate Plus answer, read through getTranslations().getTranslation().
 */
package com.mg.translation.translate.vo;

/**
 * Translate Plus answer: {"translations": {"translation": "..."}}; code stays 0 unless sent.
 */
public class PlusTranslateResult {
    private int code;
    /**
     * Null when the answer lacks translations, and the zero code does not reveal this.
     */
    private Translations translations;

    public int getCode() {
        return code;
    }

    public Translations getTranslations() {
        return translations;
    }

    public static class Translations {
        private String translation;

        public String getTranslation() {
            return translation;
        }
    }
}
