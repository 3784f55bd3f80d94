/*
 * Serializable login response carrying the session token, its expire value as a long, and the
 * logged-in PhoneUser.
 */
package com.mg.chat.data.result;

import com.mg.base.http.leancloud.vo.PhoneUser;

import java.io.Serializable;

public class UserLoginResult  implements Serializable {

    /**
     * expire is a primitive long, so it reads as 0 when unset, and no time unit is fixed here.
     */
    private long expire;
    private String token;
    private PhoneUser user;

    public long getExpire() {
        return expire;
    }

    public String getToken() {
        return token;
    }

    public PhoneUser getUser() {
        return user;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(PhoneUser user) {
        this.user = user;
    }
}
