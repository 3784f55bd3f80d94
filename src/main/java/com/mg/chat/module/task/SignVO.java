/*
 * A serializable sign-in record holding a date, channel, version, user object id and a boolean
 * state, with string key constants for those fields. Equality and hashing use only the date, so
 * records from different users, channels or versions on the same date are treated as one.
 */
package com.mg.chat.module.task;

import java.io.Serializable;
import java.util.Objects;

public class SignVO implements Serializable {
    public static final String TAG = "SignVO";
    public static final String DATE_KEY = "date";
    public static final String VERSION_KEY = "version";
    public static final String CHANNEL_KEY = "channel";
    public static final String PHONE_KEY = "phone";
    public static final String USER_OBJECT_ID_KEY = "user_objectid";

    private String channel;
    private String date;
    private boolean state;
    private String userObjectid;
    private String version;//版本

    public String getChannel() {
        return channel;
    }

    public String getDate() {
        return date;
    }

    public String getUserObjectid() {
        return userObjectid;
    }

    public String getVersion() {
        return version;
    }

    public boolean isState() {
        return state;
    }

    /**
     * Only date takes part in the comparison; channel, state, user and version are ignored. Two
     * records whose dates are both null are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SignVO vo = (SignVO) o;
        return Objects.equals(date, vo.date);
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Hashes date alone to stay consistent with equals, so records for the same date collide in
     * hash-based collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(date);
    }

    public void setUserObjectid(String userObjectid) {
        this.userObjectid = userObjectid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
