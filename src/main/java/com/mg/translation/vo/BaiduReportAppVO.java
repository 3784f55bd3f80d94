package com.mg.translation.vo;

import com.mg.base.http.leancloud.vo.PhoneUser;

/**
 * Answer of the channel report call: the current user.
 */
public class BaiduReportAppVO {
    private PhoneUser user;

    public PhoneUser getUser() {
        return user;
    }
}
