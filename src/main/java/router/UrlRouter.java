package router;

import android.content.Context;
import android.net.Uri;

import com.mg.chat.utils.LinkUtils;

/**
 * Decides which links a web page keeps: http(s) stays in the WebView, any other scheme (an app's own
 * link) goes to the app that handles it.
 */
public class UrlRouter {

    /**
     * @return true when the link was taken out of the WebView
     */
    public static boolean handle(Context context, String url) {
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        LinkUtils.open(context, url);
        return true;
    }
}
