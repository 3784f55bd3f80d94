/*
 * Carries one chat request: the model name plus a single message given as role and content, where
 * content holds the prompt text.
 */
package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Model, role and prompt of a chat request.
 */
public class ChatGPTTranslateReq extends BaseReq {
    private String model;
    private String role;
    private String content;

    public void setModel(String model) {
        this.model = model;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
