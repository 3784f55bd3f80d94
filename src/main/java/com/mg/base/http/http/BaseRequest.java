/*
 * Generic request body that wraps a payload item together with client metadata. The constructor
 * stamps systemType as "ANDROID" and adds client version and channel from the app, while token and
 * uid stay null until set. The static factories differ only in what item starts as.
 */
package com.mg.base.http.http;

import com.mg.base.BaseApplication;
import com.mg.base.AppUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 通用请求实体
 */
public class BaseRequest<T> implements Serializable {
    private static final long serialVersionUID = 1;
    private String channel;
    private String clientVersion;
    private T item;
    private String systemType;
    private String token;
    private String uid;


    /**
     * Requires BaseApplication.getInstance() to be available, because version name and channel are
     * looked up through it.
     */
    public BaseRequest() {
        setSystemType("ANDROID");
        setClientVersion(AppUtils.getVersionNameOrEmpty(BaseApplication.getInstance()));
        setChannel(AppUtils.getChannel(BaseApplication.getInstance()));
    }

    /**
     * Starts with an empty mutable HashMap, so callers can put string parameters straight into
     * getItem().
     */
    public static BaseRequest<Map<String, String>> createWithMap() {
        BaseRequest<Map<String, String>> request = new BaseRequest<>();
        request.setItem(new HashMap<>());
        return request;
    }

    /**
     * Leaves item null, so only the metadata fields carry values.
     */
    public static <T> BaseRequest<T> createEmpty() {
        BaseRequest<T> request = new BaseRequest<>();
        return request;
    }

    /**
     * Stores the given item as is; a null item gives the same result as createEmpty.
     */
    public static <T> BaseRequest<T> createWithItem(T item) {
        BaseRequest<T> request = new BaseRequest<>();
        request.setItem(item);
        return request;
    }

    public String getChannel() {
        return channel;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public T getItem() {
        return item;
    }

    public String getSystemType() {
        return systemType;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
