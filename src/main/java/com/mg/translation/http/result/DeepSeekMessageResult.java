package com.mg.translation.http.result;

/**
 * message of a chat completion choice.
 */
public class DeepSeekMessageResult {
    private String content;

    public String getContent() {
        return content;
    }
}
