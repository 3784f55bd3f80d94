package com.mg.chat.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mg.base.Logger;

/**
 * Opens a link (web page or another app's scheme) in whatever app handles it.
 */
public class LinkUtils {

    /**
     * @return false when no app can open the link
     */
    public static boolean open(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            Logger.logDebug("no app opens " + url + ": " + e);
            return false;
        }
    }
}
