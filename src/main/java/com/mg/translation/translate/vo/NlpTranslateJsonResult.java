package com.mg.translation.translate.vo;

import com.google.gson.JsonObject;

/**
 * NLP Translation jsontranslate answer: {"status": 200, "to": "es", "translated_json": {"es": "<json>"}}.
 */
public class NlpTranslateJsonResult {
    private int status;
    private String to;
    private JsonObject translated_json;

    public boolean isSuccess() {
        return status == 200;
    }

    public String getTo() {
        return to;
    }

    public JsonObject getTranslated_json() {
        return translated_json;
    }
}
