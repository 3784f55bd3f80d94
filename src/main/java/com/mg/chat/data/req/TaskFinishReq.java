/*
 * Request body reporting a finished daily task, carrying the task id and the user's object id as
 * strings that stay null until set.
 */
package com.mg.chat.data.req;

import com.mg.base.http.http.req.BaseReq;

public class TaskFinishReq extends BaseReq {
    private String dayTaskId;
    private String userObjectId;

    public String getDayTaskId() {
        return dayTaskId;
    }

    public String getUserObjectId() {
        return userObjectId;
    }

    public void setDayTaskId(String dayTaskId) {
        this.dayTaskId = dayTaskId;
    }

    public void setUserObjectId(String userObjectId) {
        this.userObjectId = userObjectId;
    }
}
