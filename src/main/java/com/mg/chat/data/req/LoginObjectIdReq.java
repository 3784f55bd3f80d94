package com.mg.chat.data.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Login request that names the user by its objectId.
 */
public class LoginObjectIdReq extends BaseReq {

    private String objectId;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
