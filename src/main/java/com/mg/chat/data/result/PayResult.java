/*
 * Copies the two fields out of the payment result map once, at construction, and never changes
 * them afterwards.
 */
package com.mg.chat.data.result;

import java.util.Map;

/**
 * The map that Alipay's PayTask.payV2 answers with: resultStatus ("9000" = paid) and result.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    /**
     * A null map, or a missing key, leaves the field null.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    /**
     * For example, "resultStatus={9000};result={null}" when the result is absent.
     */
    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};result={" + result + "}";
    }
}
