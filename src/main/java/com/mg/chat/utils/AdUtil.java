package com.mg.chat.utils;

import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mg.base.http.http.HttpResult;

/**
 * Stand-in for the ad platform (not rebuilt here): no ad is ever loaded or shown. The platform's
 * time service is answered from this device's clock; once set, the time advances with the
 * elapsed-time clock.
 */
public class AdUtil {
    private static long serverTime;
    private static long syncedAt;
    private static boolean synced;

    public static boolean isAdReady() {
        return false;
    }

    public static void loadAd() {
    }

    public static LiveData<HttpResult<Long>> loadServerTime() {
        HttpResult<Long> result = new HttpResult<>();
        result.setData(System.currentTimeMillis());
        return new MutableLiveData<>(result);
    }

    public static void setServerTime(long time) {
        serverTime = time;
        syncedAt = SystemClock.elapsedRealtime();
        synced = true;
    }

    public static boolean getSyncState() {
        return synced;
    }

    public static long getServerTime() {
        return synced ? serverTime + SystemClock.elapsedRealtime() - syncedAt : System.currentTimeMillis();
    }
}
