package com.mg.translation.translate.vo;

import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.List;

/**
 * A job of OCR lines; each line receives its own translation through setDestStr.
 */
public class ListTranslateVO extends BaseTranslateVO {
    private final List<OcrResultVO> ocrResultVOList;

    public ListTranslateVO(List<OcrResultVO> ocrResultVOList, String sourceCountry, String toCountry) {
        super(null, sourceCountry, toCountry);
        this.ocrResultVOList = ocrResultVOList;
    }

    public List<OcrResultVO> getOcrResultVOList() {
        return ocrResultVOList;
    }
}
