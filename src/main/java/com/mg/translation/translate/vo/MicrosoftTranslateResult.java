/*
 * Built by hand from the HTTP status and the parsed body rather than by Gson, so code is the
 * transport status, not a JSON field.
 */
package com.mg.translation.translate.vo;

import java.util.List;

/**
 * HTTP status code and body of a Microsoft Translator call.
 */
public class MicrosoftTranslateResult {
    private final int code;
    private final List<MicrosoftTranslateItemResult> result;

    /**
     * result may be null when no body was parsed.
     */
    public MicrosoftTranslateResult(int code, List<MicrosoftTranslateItemResult> result) {
        this.code = code;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public List<MicrosoftTranslateItemResult> getResult() {
        return result;
    }
}
