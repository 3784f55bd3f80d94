/*
 * One message of a chat request; a list of these forms DeepSeekTranslateReq's messages.
 */
package com.mg.translation.http.req;

/**
 * One chat message: {"role", "content"}.
 */
public class DeepSeekContentReq {
    private String role;
    private String content;

    public void setRole(String role) {
        this.role = role;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
