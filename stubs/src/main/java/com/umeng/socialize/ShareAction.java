// Stand-in for the Umeng share SDK (com.umeng.socialize), not the SDK. No share target is
// installed, so open() reports an error for the first platform offered and nothing is shared.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        if (callback != null) {
            SHARE_MEDIA platform = platforms.length > 0 ? platforms[0] : null;
            callback.onError(platform, new IllegalStateException(platform + " client is not installed"));
        }
    }
}
