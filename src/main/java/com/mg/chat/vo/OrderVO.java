/*
 * Serializable order record with string key constants and four fields: a long date, a date string,
 * a phone and an objectId. Only DATE, DATE_STR and PHONE name keys that match a field here. The
 * rest, such as COUNTRY or ORDER_ID, have no field in this class.
 */
package com.mg.chat.vo;

import java.io.Serializable;

public class OrderVO implements Serializable {

    public static final String DATE = "date";
    public static final String DATE_STR = "date_str";
    public static final String COUNTRY = "country";
    public static final String TYPE = "type";
    public static final String PHONE = "phone";
    public static final String ORDER_DETAIL = "order_detail";
    public static final String ORDER_ID = "order_id";
    public static final String CLASS_NAME = "OrderVO";

    private long date;
    private String date_str;
    private String phone;
    private String objectId;

    public long getDate() {
        return date;
    }

    public String getDateStr() {
        return date_str;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getPhone() {
        return phone;
    }
    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Writes the date_str field behind the DATE_STR key; nothing keeps it in step with the long
     * date.
     */
    public void setDateStr(String date_str) {
        this.date_str = date_str;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
