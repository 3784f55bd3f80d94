/*
 * Serializable response holding an int getTimes count and a PhoneUser; getTimes reads 0 and user
 * null when never set, and the accessor is getGetTimes because of the field name.
 */
package com.mg.chat.data.result;

import com.mg.base.http.leancloud.vo.PhoneUser;

import java.io.Serializable;

public class AdReportResult implements Serializable {

    private int getTimes;
    private PhoneUser user;

    public int getGetTimes() {
        return getTimes;
    }

    public PhoneUser getUser() {
        return user;
    }

    public void setGetTimes(int getTimes) {
        this.getTimes = getTimes;
    }

    public void setUser(PhoneUser user) {
        this.user = user;
    }
}
