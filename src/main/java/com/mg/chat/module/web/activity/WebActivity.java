/*
 * Opens a web page screen whose content is a WebFragment built from a title, a URL and a skip flag
 * passed as intent extras. start always passes true for the flag. startWithOptions chooses the
 * launch flags from it, and getContentFragment reads the extras back. setPageTitle lets the shown
 * page update the toolbar title later.
 */
package com.mg.chat.module.web.activity;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.mg.base.Logger;
import com.mg.chat.base.BaseToolbarActivity;
import com.mg.chat.databinding.ScreenBinding;
import com.mg.chat.module.web.fragment.WebFragment;

public class WebActivity extends BaseToolbarActivity {
    /**
     * Uses enableSkip true, which launches with FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context, String title, String url) {
        startWithOptions(context, title, url, true);
    }

    public static void startWithOptions(Context context, String title, String url, boolean enableSkip) {
        // A null context is ignored and nothing launches.
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra("start_web_title", title);
        intent.putExtra("start_web_url", url);
        intent.putExtra("start_web_isskip", enableSkip);
        // setFlags replaces any earlier flags. With true, NEW_TASK lets a non-activity context
        // start the screen. With false, SINGLE_TOP reuses an instance that is already on top.
        if (enableSkip)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        else {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected Fragment getContentFragment() {
        // These defaults apply only when there are no extras. With extras present but keys
        // missing, getString gives null rather than "", while the skip flag still defaults to
        // true.
        String title = "", url = "";
        boolean isSkipIntercept = true;
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("start_web_title");
            url = bundle.getString("start_web_url");
            isSkipIntercept = bundle.getBoolean("start_web_isskip", true);
        }
        return WebFragment.newInstance(title, url, isSkipIntercept);
    }

    @Override
    protected String getTitleText() {
        // The toolbar starts with an empty title until setPageTitle supplies one.
        return "";
    }

    @Override
    protected int getToolbarBackground() {
        return 0;
    }

    public void setPageTitle(String title) {
        Logger.logDebug("setTitle:" + title);
        // The cast requires the activity's binding to be a ScreenBinding. Any other binding type
        // throws ClassCastException.
        setupToolbar(((ScreenBinding) binding).toolbar, title);
    }
}
