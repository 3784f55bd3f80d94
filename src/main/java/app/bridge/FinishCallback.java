package app.bridge;

/**
 * What JsBridge calls when the page's script calls finish().
 */
public interface FinishCallback {
    void onFinish();
}
