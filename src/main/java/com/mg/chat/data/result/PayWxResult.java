/*
 * Serializable payment-parameter response with appid, noncestr, package, partnerid, prepayid, sign
 * and a numeric timestamp, each exposed through a getter and setter.
 */
package com.mg.chat.data.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayWxResult implements Serializable {

    private String appid;
    private String noncestr;

    /**
     * Gson maps the JSON key "package" to this field, because package is a reserved word in Java
     * and cannot be used as a field name.
     */
    @SerializedName("package")
    private String packageValue;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * timestamp is a primitive long, so a value that is never set reads as 0 rather than null.
     */
    private long timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
