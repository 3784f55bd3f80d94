/*
 * Collects app and device details (client version, OS release, brand, channel) into a serializable
 * object that is sent as JSON with requests. The constructor fills every field except phone from
 * the running app and the platform build info, and toJson serializes a freshly built instance.
 */
package com.mg.base.http.http;

import android.os.Build;

import com.mg.base.AppUtils;
import com.mg.base.BaseApplication;
import com.mg.base.JsonUtils;

import java.io.Serializable;

/**
 * 请求头中携带的信息
 */
public class BaseHeader implements Serializable {

    private String clientVersion;
    /**
     * 系统版本
     */
    private String systemVersion;
    private String channel;
    /**
     * 手机品牌
     */
    private String brand;
    private String phone;

    /**
     * Needs BaseApplication.getInstance() to be ready, because version name and channel are read
     * through it; phone is left unset here.
     */
    public BaseHeader() {
        setClientVersion(AppUtils.getVersionNameOrEmpty(BaseApplication.getInstance()));
        setSystemVersion(Build.VERSION.RELEASE);
        setBrand(Build.BRAND);
        setChannel(AppUtils.getChannel(BaseApplication.getInstance()));
    }

    /**
     * Builds a new header on each call, so a phone set on some other instance never reaches this
     * output.
     */
    public static String toJson() {
        return JsonUtils.objectToJson(new BaseHeader());
    }

    public String getBrand() {
        return brand;
    }

    public String getChannel() {
        return channel;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getPhone() {
        return phone;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }
}
