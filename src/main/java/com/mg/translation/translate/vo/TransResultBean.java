package com.mg.translation.translate.vo;

/**
 * One line of a Baidu text translation: source and translated text.
 */
public class TransResultBean {
    private String src;
    private String dst;

    public String getSrc() {
        return src;
    }

    public String getDst() {
        return dst;
    }
}
