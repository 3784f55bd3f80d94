/*
 * A serializable holder for a task id, task type and user object id, together with string key
 * constants named for those fields.
 */
package com.mg.chat.module.task;

import java.io.Serializable;

/**
 * equals and hashCode are not overridden, so two instances compare equal only when they are the
 * same object, even if all three fields match.
 */
public class DayVOState implements Serializable {

    public static final String TAG = "DayVOState";
    public static final String TYPE_KEY = "type";
    public static final String DAY_VO_KEY = "dayVO";
    public static final String DAY_ID_KEY = "dayId";
    public static final String USER_OBJECT_ID_KEY = "userObjectId";

    private String dayId;//任务id
    private String type;
    private String userObjectId;

    public String getDayId() {
        return dayId;
    }

    public String getType() {
        return type;
    }

    public String getUserObjectId() {
        return userObjectId;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserObjectId(String userObjectId) {
        this.userObjectId = userObjectId;
    }
}
