/*
 * Detects EMUI and MIUI builds and stores each answer in AppPrefs under "isEMUI" or "isMIUI", so
 * the detection runs once and later calls read the stored boolean. EMUI is detected by a system
 * property read through reflection. MIUI is detected from the system build.prop file.
 */
package com.mg.base;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public class RomUtils {

    private static final String MIUI_VERSION_CODE_KEY = "ro.miui.ui.version.code";
    private static final String MIUI_VERSION_NAME_KEY = "ro.miui.ui.version.name";
    private static final String MIUI_STORAGE_KEY = "ro.miui.internal.storage";

    /**
     * 当前是否为EMUI，结果会缓存
     */
    public static boolean isEmui(Context context) {
        if (AppPrefs.getInstance(context).contains("isEMUI")) {
            return AppPrefs.getInstance(context).getBoolean("isEMUI", false);
        }
        String emuiVer = null;
        try {
            // android.os.SystemProperties is a hidden class, so it is reached through reflection;
            // if that fails, emuiVer stays null.
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getDeclaredMethod("get", String.class);
            emuiVer = (String) get.invoke(clz, "ro.build.version.emui");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing property gives an empty string, so both a missing property and a reflection
        // failure give false, and false is then stored.
        boolean result = !TextUtils.isEmpty(emuiVer);
        AppPrefs.getInstance(context).putBoolean("isEMUI", result);
        return result;
    }

    public static boolean isMiui(Context context) {
        if (AppPrefs.getInstance(context).contains("isMIUI")) {
            return AppPrefs.getInstance(context).getBoolean("isMIUI", false);
        }
        boolean result = false;
        Properties properties = new Properties();
        FileInputStream fis = null;
        try {
            // The file is build.prop under the system root directory, usually /system/build.prop.
            File file = new File(Environment.getRootDirectory(), "build.prop");
            fis = new FileInputStream(file);
            properties.load(fis);
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable file returns false without storing it, so the next call tries again.
            return false;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Any one of the three MIUI keys is enough to count the device as MIUI.
        if (properties.getProperty(MIUI_VERSION_CODE_KEY, null) != null
                || properties.getProperty(MIUI_VERSION_NAME_KEY, null) != null
                || properties.getProperty(MIUI_STORAGE_KEY, null) != null) {
            result = true;
        }
        AppPrefs.getInstance(context).putBoolean("isMIUI", result);
        return result;
    }
}
