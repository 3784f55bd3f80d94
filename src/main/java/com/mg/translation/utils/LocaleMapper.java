/*
 * Maps a LanguageVO to a java.util.Locale. Its code is matched against eight fixed language names,
 * each tied to a predefined Locale constant, and any other code falls back to parsing the object's
 * name as a language tag.
 */
package com.mg.translation.utils;

import com.mg.translation.language.LanguageVO;

import java.util.Locale;

public class LocaleMapper {

    public static Locale toLocale(LanguageVO languageVO) {
        String code = languageVO.getCode();
        if ("English".equals(code)) {
            return Locale.ENGLISH;
        } else if ("French".equals(code)) {
            return Locale.FRENCH;
        } else if ("German".equals(code)) {
            return Locale.GERMAN;
        } else if ("Italian".equals(code)) {
            return Locale.ITALIAN;
        } else if ("Japanese".equals(code)) {
            return Locale.JAPANESE;
        } else if ("Korean".equals(code)) {
            return Locale.KOREAN;
        } else if ("Traditional_Chinese".equals(code)) {
            return Locale.TRADITIONAL_CHINESE;
        } else if ("Chinese".equals(code)) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        // The fallback reads getName, not getCode. A null or unmatched code lands here, and
        // forLanguageTag drops ill-formed subtags rather than throwing.
        return Locale.forLanguageTag(languageVO.getName());
    }

}
