/*
 * Serializable value object for one benefit code record, holding the code, an object id, a boolean
 * state, a long time and the object id of the user it belongs to. It has only plain getters and
 * setters. The KEY_ constants hold the names of four of these fields as strings, for code that
 * reads or writes them by name.
 */
package com.mg.chat.module.account;

import java.io.Serializable;

public class BenefitVO implements Serializable {

    public static final String KEY_CODE = "code";
    public static final String KEY_TIME = "time";
    public static final String KEY_STATE = "state";
    /**
     * Matches the field name user_objectid, while its accessors are spelled getUserObjectid and
     * setUserObjectid.
     */
    public static final String KEY_USER_OBJECTID = "user_objectid";

    public static final String TAG = "BenefitVO";

    private String code;
    private String objectId;
    private boolean state;
    private long time;
    private String user_objectid;

    public String getCode() {
        return code;
    }

    public String getObjectId() {
        return objectId;
    }

    public long getTime() {
        return time;
    }

    public String getUserObjectid() {
        return user_objectid;
    }

    public boolean getState() {
        return state;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserObjectid(String user_objectid) {
        this.user_objectid = user_objectid;
    }
}
