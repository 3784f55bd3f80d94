/*
 * Contract shared by the OCR backends: language lookup over the engine's own list, a type id, and
 * recognize, which reports back through an OcrCallback rather than returning a value.
 */
package com.mg.translation.ocr;

import android.graphics.Bitmap;

import com.mg.translation.language.LanguageVO;

import java.util.List;

public interface OcrEngine {
    int indexOfLanguage(String name, boolean useDefault);

    List<LanguageVO> getLanguages();

    int getOcrType();

    LanguageVO findLanguage(String name, boolean useDefault);

    LanguageVO findLanguageOrDefault(String name);

    void close();

    void recognize(Bitmap bitmap, String from, String to, int originHeight, int originWidth, OcrCallback callback);


    void setDisabled(boolean disabled);

    String getTypeName();


}
