package com.mg.translation.utils;

/**
 * Width of the floating dialogs as a share of the screen width, by orientation. Both name pairs
 * are in use and hold the same values.
 */
public class DialogSizes {
    public static final float portraitWidthRatio = 0.9f;
    public static final float landscapeWidthRatio = 0.5f;
    public static final float PORTRAIT_RATIO = portraitWidthRatio;
    public static final float LANDSCAPE_RATIO = landscapeWidthRatio;
}
