/*
 * Receives a recognize outcome: either the recognized boxes with raw text and the source bitmap,
 * or a numeric error code and message.
 */
package com.mg.translation.ocr;

import android.graphics.Bitmap;

import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.List;

public interface OcrCallback {
    void onSuccess(List<OcrResultVO> result, String rawResult, Bitmap bitmap, boolean online, int originHeight, int originWidth, boolean needCheck);
    void onFailure(int code, String msg);
    void onError(int code, String msg);
}
