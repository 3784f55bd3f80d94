package com.mg.base;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The user's settings (float window, OCR and result options), kept in the app's default
 * SharedPreferences file.
 */
public class AppPrefs {
    public static final String KEY_PRIVACY_AGREED = "key_privacy_agreed";
    private static AppPrefs instance;
    private final SharedPreferences prefs;

    private AppPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(
                context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized AppPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context);
        }
        return instance;
    }

    /**
     * Records in the settings that the privacy policy was agreed to.
     */
    public static void onPrivacyAgreed(Context context) {
        getInstance(context).putBoolean(KEY_PRIVACY_AGREED, true);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /** A switch that is off until set. */
    public boolean getFlag(String key) {
        return getBoolean(key, false);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    /** A number stored as int, long or float. */
    public long getNumber(String key, long defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return prefs.getStringSet(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
