package com.mg.translation.translate.vo;

import java.util.List;

/**
 * Answer of a translator/json call for a list: {"trans": ["...", ...]}.
 */
public class AibitTranslateJsonResult {
    private List<String> trans;

    public boolean isSuccess() {
        return trans != null;
    }

    public List<String> getTrans() {
        return trans;
    }
}
