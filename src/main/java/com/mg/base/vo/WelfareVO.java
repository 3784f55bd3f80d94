/*
 * Describes one record tied to a user by user_objectid, with a code string, two int fields named
 * day and type, and its own objectId. Each ATTR_ constant repeats the text of the field name
 * declared right after it.
 */
package com.mg.base.vo;

import java.io.Serializable;

public class WelfareVO implements Serializable {
    
    public static final String CLASS_NAME = "WelfareVO";
    
    public static final String ATTR_USER_OBJECTID = "user_objectid";
    private String user_objectid;
    
    public static final String ATTR_CODE = "code";
    private String code;
    
    public static final String ATTR_DAY = "day";
    /**
     * day and type are primitives, so a record that never had them set reads as 0.
     */
    private int day;
    
    public static final String ATTR_TYPE = "type";
    private int type;
    /**
     * The only field without a matching ATTR_ constant.
     */
    private String objectId;

    public String getCode() {
        return code;
    }

    public int getDay() {
        return day;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getType() {
        return type;
    }

    public String getUser_objectid() {
        return user_objectid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_objectid(String user_objectid) {
        this.user_objectid = user_objectid;
    }
}
