/*
 * Names the stored class and column keys for a permanent purchase record, but carries only its
 * purchase token as a bean field.
 */
package com.mg.base.http.leancloud.vo;

import java.io.Serializable;

/**
 * 永久订单
 */
public class PermanentVO implements Serializable {

    public static final String CLASS_NAME = "PermanentVO";
    public static final String ATTR_ORDER_DETAIL = "order_detail";
    public static final String ATTR_ID = "purchaseId";
    public static final String ATTR_TOKEN = "purchaseToken";
    public static final String ATTR_VERSION = "version";

    /**
     * COUNTRY_NAME holds the column key 'country', not a class name like CLASS_NAME.
     */
    public static final String COUNTRY_NAME = "country";

    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
