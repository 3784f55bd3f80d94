package com.mg.chat.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.widget.Toast;

import com.mg.base.AppUtils;
import com.mg.base.Constants;
import com.mg.base.MmkvCache;

import java.io.File;
import java.util.Locale;

import session.SessionStore;

/**
 * Account and device helpers of the app side: privacy consent, sign-out and a few display helpers.
 */
public class AccountUtils {
    public static final String favoriteTextKey = "FAVORITE_TEXT_LIST";

    /** Consent is stored by SplashActivity as privacyStateKey = false. */
    public static boolean isPrivacyAgreed(Context context) {
        return !MmkvCache.getInstance(context).getBoolean(AppConstants.privacyStateKey, true);
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }

    public static boolean isWideScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isCompact(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size <= Configuration.SCREENLAYOUT_SIZE_NORMAL;
    }

    /** Deletes the cached files of the app named by packageName (this app). */
    public static void clearUserData(Context context, String packageName) {
        if (packageName.equals(context.getPackageName())) {
            deleteFiles(context.getCacheDir());
        }
    }

    private static void deleteFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteFiles(file);
            file.delete();
        }
    }

    /** Signs out: the session and the stored login flags go. */
    public static void clearLoginInfo(Context context) {
        SessionStore.getInstance().clearSession();
        MmkvCache.getInstance(context).putBoolean(Constants.LOGIN_SUCCESS_KEY, false);
        MmkvCache.getInstance(context).putString(Constants.USER_DATE_INFO_KEY, null);
    }

    /** Splits seconds into days ("3天") and the rest ("05:12:09"). */
    public static String[] formatTime(Context context, long seconds) {
        long days = seconds / 86400;
        long rest = seconds % 86400;
        return new String[]{days + "天", String.format(Locale.US, "%02d:%02d:%02d",
                rest / 3600, rest % 3600 / 60, rest % 60)};
    }

    public static String getVersionText(Context context) {
        return "V" + AppUtils.getVersionName(context);
    }

    public static void showNotAvailable(Context context) {
        Toast.makeText(context, "当前地区暂不支持", Toast.LENGTH_SHORT).show();
    }

    /** Keeps a text in the favourites list (newest first). */
    public static void saveText(Context context, String text) {
        PreferenceStore store = PreferenceStore.getInstance(context);
        String saved = store.getString(favoriteTextKey);
        store.putString(favoriteTextKey, saved == null ? text : text + "\n" + saved);
        Toast.makeText(context, "已收藏", Toast.LENGTH_SHORT).show();
    }
}
