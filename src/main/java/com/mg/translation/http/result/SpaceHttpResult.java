/*
 * Gson target for an OCR.space answer: SerializedName binds the capitalised JSON keys to
 * camel-case fields, and the setters let a caller fill one by hand.
 */
package com.mg.translation.http.result;

import com.google.gson.annotations.SerializedName;

/**
 * OCR.space parse/image answer (exit code and error details).
 */
public class SpaceHttpResult {
    @SerializedName("OCRExitCode")
    private int ocrExitCode;
    @SerializedName("ErrorDetails")
    private String errorDetails;

    public void setOCRExitCode(int ocrExitCode) {
        this.ocrExitCode = ocrExitCode;
    }

    public void setErrorDetails(String errorDetails) {
        this.errorDetails = errorDetails;
    }
}
