// Stand-in for the Umeng share SDK (com.umeng.socialize), not the SDK. No QQ or WeChat client is
// reachable, so a profile request is answered here, on the main thread as the SDK does: the account
// is made from the request (the platform, the app id given to PlatformConfig and this device's id),
// so the same phone signs in to the same account each time. Nothing is checked with the platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    /** The action number passed to UMAuthListener for a profile request. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    /** Umeng's common SDK (UMConfigure.checkShareSdk) takes a share SDK that declares this field as new enough; else it toasts. */
    private static boolean isZyb;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = platform + "/" + PlatformConfig.appId(platform) + "/" + (device != null ? device : activity.getPackageName());
        String openid = id("openid/" + seed);
        Map<String, String> data = new HashMap<>();
        data.put("uid", openid);
        data.put("openid", openid);
        data.put("unionid", id("unionid/" + seed));
        data.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
        data.put("name", (platform == SHARE_MEDIA.QQ ? "QQ" : "WeChat") + " user " + openid.substring(0, 6));
        data.put("iconurl", "");
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, data));
    }

    private static String id(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase();
    }

    /** No client app was started, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
