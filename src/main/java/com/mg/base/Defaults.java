package com.mg.base;

/**
 * Values stored under Constants.MODE_PREF_KEY and Constants.STYLE_PREF_KEY. Mode one (the default)
 * translates through the accessibility service; mode two is the no-float mode that captures the
 * screen and reads it by OCR. The three styles are the simple, immersive and ordinary result views.
 */
public final class Defaults {
    public static final int MODE_DEFAULT = Constants.ViewModes.FIRST;
    public static final int DEFAULT_MODE = MODE_DEFAULT;
    public static final int DEFAULT_MODE_ONE = MODE_DEFAULT;
    public static final int MODE_WORD_CHAIN = MODE_DEFAULT;
    public static final int NO_FLOAT_MODE = Constants.ViewModes.SECOND;
    public static final int MODE_OCR = NO_FLOAT_MODE;
    public static final int TARGET_MODE = NO_FLOAT_MODE;
    public static final int DEFAULT_MODE_TWO = NO_FLOAT_MODE;
    public static final int MODE_QUESTION_DRAGON = NO_FLOAT_MODE;

    public static final int STYLE_SIMPLE = Constants.STYLE_INDEX_0;
    public static final int DEFAULT_STYLE_INDEX_0 = STYLE_SIMPLE;
    public static final int STYLE_LESS = STYLE_SIMPLE;
    public static final int STYLE_IMMERSIVE = Constants.STYLE_INDEX_1;
    public static final int DEFAULT_STYLE_INDEX_1 = STYLE_IMMERSIVE;
    public static final int STYLE_COMMON = STYLE_IMMERSIVE;
    public static final int STYLE_ORDINARY = 2;
    public static final int STYLE_MORE = STYLE_ORDINARY;

    private Defaults() {
    }
}
