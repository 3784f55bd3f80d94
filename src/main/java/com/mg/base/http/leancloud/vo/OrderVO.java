/*
 * Names the stored order class and its column keys, and carries a few of those columns as bean
 * fields. Only phone, date and date_str have both a key and a field; order_id, order_detail and
 * type exist as keys alone, and objectId has a field but no key.
 */
package com.mg.base.http.leancloud.vo;

import java.io.Serializable;

/**
 * 记录订单
 */
public class OrderVO implements Serializable {

    public static final String CLASS_NAME = "OrderVO";
    public static final String ATTR_ORDER_ID = "order_id";
    public static final String ATTR_ORDER_DETAIL = "order_detail";
    public static final String ATTR_DATE = "date";
    public static final String ATTR_type = "type";
    public static final String ATTR_PHONE = "phone";
    public static final String ATTR_DATE_STR = "date_str";


    private String objectId;
    private String phone;
    /**
     * date and date_str are set separately, so nothing here keeps the numeric and text forms in
     * step.
     */
    private long date;
    private String date_str;

    public long getDate() {
        return date;
    }

    public String getDate_str() {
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

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
