/*
 * Integer constants for the three speech modes LanguageManager chooses.
 */
package app.language2;

public class SpeechMode {
    public static final int MODE_COMMON_LANGUAGES = 1;
    public static final int MODE_ALL_LANGUAGES = 2;
    public static final int MODE_CHINESE_ENGLISH = 3;
}
