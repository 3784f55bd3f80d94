/*
 * Provides integrity checks. Two methods report a failed native signature verification, one
 * reports a missing manifest meta-data key, one searches the application class's superclass chain
 * for a name fragment, and one tests a URL suffix. The boolean checks return true when the check
 * fails; findKillerApplicationName instead returns the matched class name or an empty string.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.ocr.lib.NativeLib;
import com.mg.base.AppUtils;

public class AppSecurityChecker {
    /**
     * Returns the negation of NativeLib's signatureVerify; isSignatureInvalid below computes
     * exactly the same value.
     */
    public static boolean isSignatureMismatch(Context context) {
        // 这里进行自己的签名校验逻辑
        final boolean result = !NativeLib.getInstance().signatureVerify(context);
        return result;
    }


    public static boolean isUmengChannelMissing(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            // A missing meta-data bundle throws here; like a missing package, it lands in the
            // catch, which reports false.
            final boolean result = !metaData.containsKey("UMENG_CHANNEL");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public static String findKillerApplicationName(Context context) {
        String killerClassName = "";
        Class<?> clazz = null;
        try {
            // The walk starts from the direct superclass, so the application class itself is never
            // tested. It ends at Object's null superclass with an empty result when no name
            // contains the fragment.
            clazz = Class.forName(context.getApplicationContext().getClass().getName());
            while (clazz != null) {
                clazz = clazz.getSuperclass();
                if (clazz != null) {
                    String superClassName = clazz.getName();
                    if (superClassName.contains("KillerApplication")) {
                        killerClassName = superClassName;
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return killerClassName;
    }


    public static boolean isNotComSuffix(Context context) {
        final String url = AppUtils.getBaiduUrl();
        // 检查是否以 om 结尾
        try {
            // A null URL makes endsWith throw, and the catch then reports true.
            final boolean result = !url.endsWith("om");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return true; // 如果出现异常，认为是不匹配的
        }
    }

    public static boolean isSignatureInvalid(Context context) {
        final boolean result = !NativeLib.getInstance().signatureVerify(context);
        return result;
    }
}
