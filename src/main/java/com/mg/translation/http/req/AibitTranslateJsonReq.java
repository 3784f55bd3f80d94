package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

import java.util.List;

/**
 * translator/json body: {"from": "auto", "to", "json": [lines]}; the answer keeps the list shape.
 */
public class AibitTranslateJsonReq extends BaseReq {
    private final String from = "auto";
    private String to;
    private List<String> json;

    public void setTo(String to) {
        this.to = to;
    }

    public void setJson(List<String> json) {
        this.json = json;
    }
}
