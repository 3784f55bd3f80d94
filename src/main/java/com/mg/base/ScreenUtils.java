/*
 * Static helpers that read the display metrics of the given context's resources, for screen size
 * in pixels and for dp and sp conversion.
 */
package com.mg.base;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen size and unit conversions from the context's display metrics.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns unrounded pixels: at density 2.75, 10 dp gives 27.5.
     */
    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    /**
     * Rounds half up, so 27.5 px becomes 28.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp2px(context, dp));
    }

    public static int dpIntToPx(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /**
     * Uses the sp scale, so the user's font size setting enlarges the result.
     */
    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)));
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
