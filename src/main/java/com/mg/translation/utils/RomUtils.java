/*
 * Reports whether Build.BRAND or Build.MANUFACTURER, lowercased, contains "huawei" or "honor". A
 * match in either field is enough to return true.
 */
package com.mg.translation.utils;

import android.os.Build;

public class RomUtils {

    private static final String TAG = "RomUtils";

    public static boolean isHuaweiOrHonor() {
        String brand = Build.BRAND.toLowerCase();
        String manufacturer = Build.MANUFACTURER.toLowerCase();

        return brand.contains("huawei") || brand.contains("honor") ||
                manufacturer.contains("huawei") || manufacturer.contains("honor");
    }

}
