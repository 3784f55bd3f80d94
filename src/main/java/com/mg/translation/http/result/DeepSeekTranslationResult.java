/*
 * Gson target for a chat-completions answer; the reply text is reached through getChoices, then
 * each choice's getMessage, then getContent.
 */
package com.mg.translation.http.result;

import java.util.List;

/**
 * chat/completions answer: {"choices": [{"message": {"content": "..."}}]}; code stays 0 unless sent.
 */
public class DeepSeekTranslationResult {
    private int code;
    /**
     * Null when the answer has no choices key.
     */
    private List<DeepSeekChoices> choices;

    public int getCode() {
        return code;
    }

    public List<DeepSeekChoices> getChoices() {
        return choices;
    }

    public static class DeepSeekChoices {
        private DeepSeekMessageResult message;

        public DeepSeekMessageResult getMessage() {
            return message;
        }
    }
}
