package com.mg.translation.translate.vo;

/**
 * Answer of a translator/text call: {"trans": "..."}.
 */
public class AibitTranslateResult {
    private String trans;

    public boolean isSuccess() {
        return trans != null;
    }

    public String getTrans() {
        return trans;
    }
}
