/*
 * Serializable holder for one purchase token. It also defines string key constants for fields such
 * as country, version and purchaseId that this class does not store itself.
 */
package com.mg.chat.vo;

import java.io.Serializable;

public class PermanentVO implements Serializable {

    public static final String COUNTRY = "country";
    public static final String PURCHASE_TOKEN = "purchaseToken";
    public static final String VERSION = "version";
    public static final String PURCHASE_ID = "purchaseId";
    public static final String ORDER_DETAIL = "order_detail";
    public static final String CLASS_NAME = "PermanentVO";

    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }
    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
