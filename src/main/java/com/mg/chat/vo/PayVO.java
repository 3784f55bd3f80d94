/*
 * Serializable product price entry with a code, firstTag, originalPrice, price, prodId and
 * prodName, each behind a plain getter and setter.
 */
package com.mg.chat.vo;

import java.io.Serializable;

public class PayVO  implements Serializable{
    private String code;
    private int firstTag;

    private int originalPrice;

    private int price;

    /**
     * This is a boxed Long, so unlike the int fields it reads null until set, and unboxing
     * getProdId() into a long before then throws NullPointerException.
     */
    private Long prodId;

    private String prodName;

    public String getCode() {
        return code;
    }

    public int getFirstTag() {
        return firstTag;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getPrice() {
        return price;
    }

    public Long getProdId() {
        return prodId;
    }

    public String getProdName() {
        return prodName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFirstTag(int firstTag) {
        this.firstTag = firstTag;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProdId(Long prodId) {
        this.prodId = prodId;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }
}
