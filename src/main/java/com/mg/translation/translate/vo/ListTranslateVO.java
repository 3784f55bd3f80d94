package com.mg.translation.translate.vo;

import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.ArrayList;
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

    /** The lines' translations, one per line, unless a result was set for the whole job. */
    @Override
    public String getTranslateResult() {
        if (super.getTranslateResult() != null || ocrResultVOList == null) {
            return super.getTranslateResult();
        }
        List<String> lines = new ArrayList<>();
        for (OcrResultVO vo : ocrResultVOList) {
            lines.add(vo.getDestStr() != null ? vo.getDestStr() : "");
        }
        return String.join("\n", lines);
    }
}
