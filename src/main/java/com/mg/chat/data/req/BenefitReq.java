/*
 * Request body extending BaseReq that carries a single card PIN string set by callers.
 */
package com.mg.chat.data.req;

import com.mg.base.http.http.req.BaseReq;

public class BenefitReq extends BaseReq {

    private String cardPin;

    public String getCardPin() {
        return cardPin;
    }

    public void setCardPin(String cardPin) {
        this.cardPin = cardPin;
    }
}
