/*
 * Maps an OCR type constant to a new engine instance on every call: 2 to GoogleOcrEngine, 8 to
 * BaiduOcrProvider, 1 to BaiduOcrEngine and 9 to YoudaoOcrEngine. Any other value, including 0,
 * also yields GoogleOcrEngine, so the caller never receives null.
 */
package com.mg.translation.ocr;

import android.content.Context;

import com.mg.base.Logger;

public class OcrFactory {
    public static final int OCR_ML_KIT_OFFLINE = 1;
    public static final int OCR_ML_KIT_ONLINE = 2;

    public static final int OCR_BAIDU_CLOUD = 8;
    public static final int OCR_BAIDU_CLOUD_OFFLINE = 9;

    public static OcrEngine create(Context context,int ocrType) {

        Logger.logDebug("createOcr ====:" + ocrType);
        if (ocrType == OCR_ML_KIT_ONLINE) {
            return new GoogleOcrEngine(context);
        } else if (ocrType == OCR_BAIDU_CLOUD) {
            return new BaiduOcrProvider(context);
        } else if (ocrType == OCR_ML_KIT_OFFLINE) {
            return new BaiduOcrEngine(context);
        } else if (ocrType == OCR_BAIDU_CLOUD_OFFLINE) {
            return new YoudaoOcrEngine(context);
        }
        return new GoogleOcrEngine(context);
    }
}
