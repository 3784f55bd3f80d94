package com.mg.translation.utils;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.mg.base.AppUtils;

public class ServiceUtils {

    public static boolean isServiceRunning(Class<?> service, Context context) {
        return AppUtils.isServiceRunning(context, service.getName());
    }

    /**
     * True when the service is listed in the system's enabled accessibility services, which is
     * a colon-separated list of flattened component names.
     */
    public static boolean isAccessibilityServiceEnabled(Class<?> service, Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) return false;
        ComponentName target = new ComponentName(context, service);
        for (String name : enabled.split(":")) {
            if (target.equals(ComponentName.unflattenFromString(name))) return true;
        }
        return false;
    }
}
