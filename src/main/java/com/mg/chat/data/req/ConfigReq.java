/*
 * Request body whose dictType defaults to the literal string "dictType" until a caller overrides
 * it.
 */
package com.mg.chat.data.req;

import com.mg.base.http.http.req.BaseReq;

public class ConfigReq extends BaseReq {

    private String dictType = "dictType";

    public String getDictType() {
        return dictType;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }
}
