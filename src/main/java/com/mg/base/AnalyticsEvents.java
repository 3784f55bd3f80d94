/*
 * Sends MobclickAgent custom events, each with a string-to-string attribute map built fresh on
 * every call. Most methods attach the app version, a package or channel value, a "sign" field
 * taken from AppUtils or from the caller, and a "signNative" field. That field holds NativeLib's
 * getSignature result hashed with AppUtils.sha1Hex, or the literal "error" when the native library
 * did not load. Callers pass only a Context and an event name, message or ready-made map, and
 * nothing is kept between calls.
 */
package com.mg.base;

import android.content.Context;

import com.google.ocr.lib.NativeLib;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvents {

    /**
     * Fires the fixed event "click_translate"; the boolean is sent as the text "true" or "false"
     * under "state", and unlike reportEvent no channel is included.
     */
    public static void reportTranslateClick(Context context, boolean isTranslateService) {
        HashMap<String, String> map = new HashMap<>();
        map.put("state", String.valueOf(isTranslateService));
        map.put("version", AppUtils.getVersionName(context));
        map.put("sign", AppUtils.getAppSignatureHash(context));

        // The isLoadSuccess check guards the native call, so after a failed library load
        // getSignature is never invoked and "signNative" is "error"; every method that sets
        // "signNative" follows this pattern.
        if (NativeLib.getInstance().isLoadSuccess()) {
            map.put("signNative", AppUtils.sha1Hex(NativeLib.getInstance().getSignature(context)));
        } else {
            map.put("signNative", "error");
        }

        map.put("package", context.getPackageName());

        MobclickAgent.onEvent(context, "click_translate", map);
    }

    public static void reportEvent(Context context, String eventName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("channel", AppUtils.getChannel(context));
        map.put("version", AppUtils.getVersionName(context));
        map.put("sign", AppUtils.getAppSignatureHash(context));

        if (NativeLib.getInstance().isLoadSuccess()) {
            map.put("signNative", AppUtils.sha1Hex(NativeLib.getInstance().getSignature(context)));
        } else {
            map.put("signNative", "error");
        }

        map.put("package", context.getPackageName());

        MobclickAgent.onEvent(context, eventName, map);
    }

    /**
     * Differs from reportEvent: "sign" holds AppUtils.getMmukId instead of the signature hash, no
     * "package" is sent, and the caller's text goes under "message".
     */
    public static void reportMessage(Context context, String eventName, String message) {
        HashMap<String, String> map = new HashMap<>();
        map.put("channel", AppUtils.getChannel(context));
        map.put("version", AppUtils.getVersionName(context));
        map.put("sign", AppUtils.getMmukId(context));

        if (NativeLib.getInstance().isLoadSuccess()) {
            map.put("signNative", AppUtils.sha1Hex(NativeLib.getInstance().getSignature(context)));
        } else {
            map.put("signNative", "error");
        }

        map.put("message", message);

        MobclickAgent.onEvent(context, eventName, map);
    }

    /**
     * Passes the caller's map straight to MobclickAgent, so no version, channel or signature
     * fields are added.
     */
    public static void reportEventWithParams(Context context, String eventName, Map<String, String> attributes) {
        MobclickAgent.onEvent(context, eventName, attributes);
    }

    /**
     * Reports under the fixed event "save_file", with the caller's text under "error" beside the
     * usual version, signature and package fields.
     */
    public static void reportSaveFileError(Context context, String errorMessage) {
        HashMap<String, String> map = new HashMap<>();
        map.put("error", errorMessage);
        map.put("version", AppUtils.getVersionName(context));
        map.put("sign", AppUtils.getAppSignatureHash(context));

        if (NativeLib.getInstance().isLoadSuccess()) {
            map.put("signNative", AppUtils.sha1Hex(NativeLib.getInstance().getSignature(context)));
        } else {
            map.put("signNative", "error");
        }

        map.put("package", context.getPackageName());

        MobclickAgent.onEvent(context, "save_file", map);
    }

    /**
     * Here "sign" carries the mmukId argument instead of a value from AppUtils, and
     * AppUtils.getPhoneIdNew's result is sent under "phone".
     */
    public static void reportAppSign(Context context, String mmukId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("channel", AppUtils.getChannel(context));
        map.put("package", context.getPackageName());
        map.put("version", AppUtils.getVersionName(context));
        map.put("phone", AppUtils.getPhoneIdNew(context));

        if (NativeLib.getInstance().isLoadSuccess()) {
            map.put("signNative", AppUtils.sha1Hex(NativeLib.getInstance().getSignature(context)));
        } else {
            map.put("signNative", "error");
        }

        map.put("sign", mmukId);

        MobclickAgent.onEvent(context, "app_sign", map);
    }
}
