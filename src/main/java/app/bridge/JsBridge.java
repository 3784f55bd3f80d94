/*
 * Exposes finish() to page JavaScript through a WebView bridge and forwards each call to the
 * supplied callback, doing nothing when the callback is null.
 */
package app.bridge;

import android.webkit.JavascriptInterface;

/**
 * JavaScript桥接类,用于在JS中调用Java原生方法
 * 提供finish事件通知能力
 */
public class JsBridge {
    
    private final FinishCallback callback;
    
    /**
     * 构造方法
     * @param callback 页面操作完成回调
     */
    public JsBridge(FinishCallback callback) {
        this.callback = callback;
    }
    
    /**
     * JS调用Java方法:当页面操作完成时触发
     */
    @JavascriptInterface
    public void finish() {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
