/*
 * Request body for a product list whose prodType defaults to "1" unless a caller sets another
 * value.
 */
package com.mg.chat.data.req;

import com.mg.base.http.http.req.BaseReq;

public class PayListReq extends BaseReq {

    private String prodType = "1";

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }
}
