/*
 * Request body extending BaseReq that carries one invite code string, null until setInviteCode is
 * called.
 */
package com.mg.chat.data.req;

import com.mg.base.http.http.req.BaseReq;

public class UseInviteCodeReq extends BaseReq {

    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
