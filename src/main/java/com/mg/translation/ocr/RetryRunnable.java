/*
 * Holds one recognize call's arguments so that BaiduOcrEngine can post a fallback to its
 * main-thread handler after a failed token request. When the handler runs it, run passes the
 * stored values, with the engine's own context, to delegateRecognize.
 */
package com.mg.translation.ocr;

import android.graphics.Bitmap;

class RetryRunnable implements Runnable {
    final BaiduOcrEngine engine;
    final Bitmap bitmap;
    final String language;
    final String imageType;
    final int index;
    final int count;
    final OcrCallback callback;

    RetryRunnable(BaiduOcrEngine ocrEngine, final Bitmap bitmap, String language, String imageType, int index, int count, OcrCallback callback) {
        this.engine = ocrEngine;

        this.bitmap = bitmap;
        this.language = language;
        this.imageType = imageType;
        this.index = index;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public void run() {
        engine.delegateRecognize(engine.context, bitmap, language, imageType, index, count, callback);
    }
}
