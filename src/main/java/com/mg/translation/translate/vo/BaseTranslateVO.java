package com.mg.translation.translate.vo;

import java.io.Serializable;
import java.util.List;

/**
 * One translation job: the text, its source and target language codes, the result, and the engine
 * types already tried (so dispatch does not pick them again).
 */
public class BaseTranslateVO implements Serializable {
    private final String content;
    private final String sourceCountry;
    private final String toCountry;
    private String translateResult;
    private List<Integer> typeList;

    public BaseTranslateVO(String content, String sourceCountry, String toCountry) {
        this.content = content;
        this.sourceCountry = sourceCountry;
        this.toCountry = toCountry;
    }

    public String getContent() {
        return content;
    }

    public String getSourceCountry() {
        return sourceCountry;
    }

    public String getToCountry() {
        return toCountry;
    }

    public String getTranslateResult() {
        return translateResult;
    }

    public void setTranslateResult(String translateResult) {
        this.translateResult = translateResult;
    }

    public List<Integer> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<Integer> typeList) {
        this.typeList = typeList;
    }
}
