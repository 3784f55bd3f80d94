/*
 * Chat completion body whose message list is fixed at construction, in the order given. Only the
 * model can be changed afterwards.
 */
package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

import java.util.List;

/**
 * chat/completions body: {"model", "messages": [...]}.
 */
public class DeepSeekTranslateReq extends BaseReq {
    private String model;
    private final List<DeepSeekContentReq> messages;

    public DeepSeekTranslateReq(List<DeepSeekContentReq> messages) {
        this.messages = messages;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
