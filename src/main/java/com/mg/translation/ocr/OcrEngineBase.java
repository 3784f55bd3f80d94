/*
 * Supplies default behaviour for OCR engines: language lookup over whatever getLanguages returns,
 * a disabled flag, and a fallback chain for when a subclass cannot handle a request. Subclasses
 * override getLanguages, getOcrType and recognize. With the defaults here, getLanguages is null,
 * so every lookup yields -1 or null, and getOcrType is 0.
 */
package com.mg.translation.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.mg.translation.TranslationManager;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.List;

public class OcrEngineBase implements OcrEngine {
    /**
     * When set, delegateRecognize stops the fallback chain with error -3001.
     */
    public boolean disabled;


    @Override
    public int indexOfLanguage(String name, boolean useDefault) {
        if (getLanguages() == null) {
            return -1;
        }
        // indexOf relies on LanguageVO.equals, so a probe built from just the name finds the entry
        // it matches.
        LanguageVO vo = new LanguageVO(name, 0, "");
        int index = getLanguages().indexOf(vo);
        // With useDefault, an unmatched name maps to index 0, the first entry. A null list still
        // gives -1.
        if (useDefault && index == -1) {
            return 0;
        }
        return index;
    }

    @Override
    public List<LanguageVO> getLanguages() {
        return null;
    }

    @Override
    public int getOcrType() {
        return 0;
    }

    @Override
    public LanguageVO findLanguage(String name, boolean useDefault) {
        int index = indexOfLanguage(name, useDefault);
        if (index == -1) {
            return null;
        }
        return getLanguages().get(index);
    }

    @Override
    public LanguageVO findLanguageOrDefault(String name) {
        return findLanguage(name, true);
    }

    @Override
    public void close() {

    }

    @Override
    public void recognize(Bitmap bitmap, String from, String to, int originHeight, int originWidth, OcrCallback callback) {

    }


    @Override
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public String getTypeName() {
        return null;
    }


    public void delegateRecognize(Context context, Bitmap bitmap, String from, String to, int originHeight, int originWidth, OcrCallback callback) {
        if (disabled) {
            callback.onError(-3001, "error:" + getOcrType());
            return;
        }
        if (getOcrType() == OcrFactory.OCR_ML_KIT_OFFLINE) {
            // 识别失败时优先使用百度OCR
            OcrEngine engine = findSupportedEngine(context, from, to);
            if (engine != null) {
                engine.recognize(bitmap, from, to, originHeight, originWidth, callback);
                return;
            }
        }


        // Otherwise TranslationManager picks another engine for the source language, given this
        // engine's type. If it finds none, the caller gets -3002.
        OcrEngine ocrEngine = TranslationManager.getInstance(context).findOcrEngine(from, getOcrType());
        if (ocrEngine != null) {
            ocrEngine.recognize(bitmap, from, to, originHeight, originWidth, callback);
        } else {
            callback.onError(-3002, "error:" + getOcrType());
        }
    }

    /**
     * Returns a new Baidu cloud engine only when credentials exist and both names are in its list.
     * There is no default fallback, so an unknown source or target yields null.
     */
    public OcrEngine findSupportedEngine(Context context, String from, String to) {
        String appId = TranslateUtils.getAppId(context);
        String appKey = TranslateUtils.getAppKey(context);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            return null;
        }
        OcrEngine ocrEngine = OcrFactory.create(context, OcrFactory.OCR_BAIDU_CLOUD);
        LanguageVO languageVO = new LanguageVO(from, 0, "");
        if (ocrEngine.getLanguages() == null) {
            return null;
        }
        int index = ocrEngine.getLanguages().indexOf(languageVO);
        if (index == -1) {
            return null;
        }
        LanguageVO toVO = new LanguageVO(to, 0, "");
        int toIndex = ocrEngine.getLanguages().indexOf(toVO);
        if (toIndex == -1) {
            return null;
        }
        return ocrEngine;
    }

}
