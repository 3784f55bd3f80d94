/*
 * Declares the contract a device-information source must fulfil: identifiers, build and app
 * details, hardware, locale, display, carrier and network facts, an emulator check and an
 * installed-app list. It also covers a few operations that change state (user token, run count,
 * SDK setup, cache clearing). All members take a Context except getPackageName, isDarkMode and
 * getUserProvider, so an implementation must handle calls that have no Context. The nested
 * UserProvider is reached through getUserProvider and supplies the current user's id and PhoneUser
 * record.
 */
package com.mg.base;

import android.content.Context;

import com.mg.base.http.leancloud.vo.PhoneUser;

import java.util.List;

public interface DeviceInfoProvider {
    String getUuid(Context context);

    String getAndroidId(Context context);

    // 获取包名
    String getPackageName();

    /**
     * isFake travels with the token, so an implementation receives both in one call and can store
     * them together.
     */
    void setUserToken(Context context, String token, boolean isFake);

    String getBrand(Context context);

    String getVersionName(Context context);

    int getVersionCode(Context context);

    String getChannel(Context context);

    boolean isDebuggable(Context context);

    String getSystemProperty(Context context);

    String getSignature(Context context);

    String getDisplayName(Context context);

    String getModel(Context context);

    String getManufacturer(Context context);

    String getOsVersion(Context context);

    void setRunCount(Context context, int runCount);

    String getSerial(Context context);

    String getBootTime(Context context);
    String getOaid(Context context);
    String getKernelVersion(Context context);
    String getSimState(Context context);
    String getWifiSsid(Context context);

    String getMacAddress(Context context);

    String getCpuAbi(Context context);

    String getLanguage(Context context);

    String getTimeZone(Context context);

    String getScreenResolution(Context context);

    boolean isTablet(Context context);

    boolean isDarkMode();

    String getRegion(Context context);

    String getCarrier(Context context);

    /**
     * The boolean decides whether the returned package list should also contain system apps, as
     * the parameter name states.
     */
    List<String> getInstalledApps(Context context, boolean appIncludeSystem);

    String getNetworkType(Context context);

    String getIpAddress(Context context);

    boolean isEmulator(Context context);

    void initSdk(Context context);
    void clearCache(Context context);
    UserProvider getUserProvider();
    /**
     * Nested contract returned by getUserProvider; getPhoneUser needs a Context while getUserId
     * does not.
     */
    interface UserProvider {
        String getUserId();
        PhoneUser getPhoneUser(Context context);
    }

}
