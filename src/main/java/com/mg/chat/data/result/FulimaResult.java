/*
 * Serializable response wrapping a single PhoneUser, which stays null if the payload carries no
 * user.
 */
package com.mg.chat.data.result;

import com.mg.base.http.leancloud.vo.PhoneUser;

import java.io.Serializable;

public class FulimaResult implements Serializable {
    private PhoneUser user;

    public PhoneUser getUser() {
        return user;
    }

    public void setUser(PhoneUser user) {
        this.user = user;
    }
}
