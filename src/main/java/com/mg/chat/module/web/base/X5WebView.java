/*
 * Extends the platform WebView and, when built with an attribute set as layout inflation does,
 * applies one fixed group of settings. These turn on JavaScript and DOM storage, file access, zoom
 * controls and a wide viewport with overview fit. They also disable caching, allow mixed content
 * in compatibility mode, let media play without a gesture and place the geolocation database in an
 * app-private directory.
 */
package com.mg.chat.module.web.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class X5WebView extends WebView {
    private Context mContext;

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
            // Only this constructor stores the context and applies initSettings; the one-argument
            // constructor leaves every setting at its default.
            initSettings();
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        //支持js 打开新的浏览窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置允许访问文件数据
        settings.setAllowFileAccess(true);
        //支持缩放
        settings.setSupportZoom(true);
        //设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        //扩大比例的缩放
        settings.setUseWideViewPort(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes every load fetch from the network rather than reuse cached
        // responses.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setSupportMultipleWindows(true);

        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setLoadsImagesAutomatically(true);
        // Fixes text zoom at 100 percent.
        settings.setTextZoom(100);
        settings.setMediaPlaybackRequiresUserGesture(false);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Needs mContext, which the two-argument constructor assigns before calling here; getDir
        // opens or creates an app-private "geolocation" directory with mode 0.
        settings.setGeolocationDatabasePath(mContext.getDir("geolocation", 0).getPath());
        //自适应大小
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
    }
}
