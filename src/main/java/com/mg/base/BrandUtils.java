/*
 * Tells whether the device belongs to a given maker by comparing fixed lowercase names against
 * Build.BRAND and Build.MANUFACTURER; each public check calls matchesBrand with one or two names.
 */
package com.mg.base;

import android.os.Build;

public class BrandUtils {

    private static final String BRAND_HUAWEI = "huawei";
    private static final String BRAND_HONOR = "honor";
    private static final String BRAND_XIAOMI = "xiaomi";
    private static final String BRAND_MEIZU = "meizu";
    private static final String BRAND_OPPO = "oppo";
    private static final String BRAND_VIVO = "vivo";
    private static final String BRAND_SAMSUNG = "samsung";
    private static final String BRAND_SMARTISAN = "smartisan";

    public static boolean isHuaweiOrHonor() {
        return matchesBrand(BRAND_HUAWEI, BRAND_HONOR);
    }

    public static boolean isXiaomi() {
        return matchesBrand(BRAND_XIAOMI);
    }

    public static boolean isMeizu() {
        return matchesBrand(BRAND_MEIZU);
    }

    public static boolean isOppo() {
        return matchesBrand(BRAND_OPPO);
    }

    public static boolean isVivo() {
        return matchesBrand(BRAND_VIVO);
    }

    public static boolean isSamsung() {
        return matchesBrand(BRAND_SAMSUNG);
    }

    public static boolean isSmartisan() {
        return matchesBrand(BRAND_SMARTISAN);
    }

    /**
     * Returns true when any given name equals the brand or the manufacturer, ignoring case, e.g. a
     * device reporting BRAND "HONOR" satisfies isHuaweiOrHonor. The match is whole-string, so a
     * value that only contains a name does not count.
     */
    private static boolean matchesBrand(String... brands) {
        String deviceBrand = Build.BRAND;
        String deviceManufacturer = Build.MANUFACTURER;
        for (String brand : brands) {
            if (brand.equalsIgnoreCase(deviceBrand) || brand.equalsIgnoreCase(deviceManufacturer)) {
                return true;
            }
        }
        return false;
    }
}
