// Stand-in for the Umeng share SDK (com.umeng.socialize), not the SDK. It never reaches either
// platform; the app ids are kept only for the stand-in sign-in (UMShareAPI).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class PlatformConfig {
    private static String weixinAppId, qqAppId;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static void setQQZone(String appId, String appKey) {
        qqAppId = appId;
    }

    static String appId(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.QQ ? qqAppId : weixinAppId;
    }
}
