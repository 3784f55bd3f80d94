/*
 * Key-value store wrapper that writes to the MMKV instance "shipin" and switches every read and
 * write to PreferenceHelper while no MMKV instance is available. A single process-wide instance
 * keeps the Context from the first getInstance call; later contexts are ignored.
 */
package com.mg.base;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class MmkvCache {
    private static MmkvCache instance = null;
    private MMKV kv;
    public static final String CACHE_ID = "shipin";
    private Context context;

    public static MmkvCache getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context is stored.
            instance = new MmkvCache(context);
        }
        return instance;
    }

    private MmkvCache(Context context) {
        this.context = context;
        // kv is set once here; if creation fails it stays null and every get and put below goes to
        // PreferenceHelper until getMmkv succeeds.
        kv = createMmkv();
    }

    public MMKV createMmkv() {
        MMKV ifkv = null;
        try {
            // This first attempt throws when MMKV has not been initialized, which leads to the
            // initialize-and-retry path below.
            ifkv = MMKV.mmkvWithID(CACHE_ID);
        }catch (Exception e){
            e.printStackTrace();
            try {
                // Initializes MMKV with the stored context and then retries; catching Throwable
                // means even errors that are not exceptions (for example, a failed native library
                // load) leave the result null instead of failing.
                MMKV.initialize(context);
                ifkv = MMKV.mmkvWithID(CACHE_ID);
            }catch (Throwable err){
                err.printStackTrace();
            }
        }
        // Returns null when both attempts fail; callers fall back to preferences on null.
        return ifkv;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (kv != null) {
            return kv.decodeBool(key, defaultValue);
        } else {
            return PreferenceHelper.getInstance(context).getBoolean(key, defaultValue);
        }
    }

    public float getFloat(String key, float defaultValue) {
        if (kv != null) {
            return kv.decodeFloat(key, defaultValue);
        } else {
            return PreferenceHelper.getInstance(context).getFloat(key, defaultValue);
        }
    }

    public int getInt(String key, int defaultValue) {
        if (kv != null) {
            return kv.decodeInt(key, defaultValue);
        } else {
            return PreferenceHelper.getInstance(context).getInt(key, defaultValue);
        }
    }

    public long getLong(String key, long defaultValue) {
        if (kv != null) {
            return kv.decodeLong(key, defaultValue);
        } else {
            return PreferenceHelper.getInstance(context).getLong(key, defaultValue);
        }
    }

    public MMKV getMmkv(){
        if (kv == null){
            // Retries creation lazily; once this succeeds, every later get and put uses MMKV
            // instead of PreferenceHelper.
            kv = createMmkv();
        }
        return kv;
    }
    public String getString(String key, String defaultValue) {
        if (kv != null) {
            return kv.decodeString(key, defaultValue);
        } else {
            return PreferenceHelper.getInstance(context).getString(key, defaultValue);
        }
    }


    public void putFloat(String key, float value) {
        if (kv != null) {
            kv.encode(key, value);
        } else {
            PreferenceHelper.getInstance(context).putFloat(key, value);
        }
    }


    public void putInt(String key, int value) {
        if (kv != null) {
            kv.encode(key, value);
        } else {
            PreferenceHelper.getInstance(context).putInt(key, value);
        }
    }


    public void putLong(String key, long value) {
        if (kv != null) {
            kv.encode(key, value);
        } else {
            PreferenceHelper.getInstance(context).putLong(key, value);
        }
    }


    public void putString(String key, String value) {
        if (kv != null) {
            kv.encode(key, value);
        }else {
            PreferenceHelper.getInstance(context).putString(key, value);
        }
    }
    /**
     * Same MMKV-or-preferences choice as the other setters.
     */
    public void putBoolean(String key, boolean value) {
        if (kv != null) {
            kv.encode(key, value);
        }else {
            PreferenceHelper.getInstance(context).putBoolean(key, value);
        }
    }
}
