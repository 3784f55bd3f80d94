// Stand-in for the Umeng share SDK (com.umeng.socialize), not the SDK. It never reaches either
// platform, so the app ids given here are not kept.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
