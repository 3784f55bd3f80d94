/*
 * Converts between JSON and Java objects with a Gson that has HTML escaping disabled, built anew
 * by createGson on every call, so no instance is shared between calls or threads.
 */
package com.mg.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonUtils {

    //json string转换为对象
    public static <T> T fromJsonToClass(String json, Class<T> cls) throws JsonSyntaxException {
        Gson gson = createGson();
        return gson.fromJson(json, cls);
    }

    public static <T> T fromJsonToType(String json, Type type) throws JsonSyntaxException {
        Gson gson = createGson();
        return gson.fromJson(json, type);
    }

    public static Gson createGson() {
        return new GsonBuilder()
                .disableHtmlEscaping()//disable转义
                .create();
    }

    /**
     * 对象转换为json字符串
     * @param object 对象
     * @return json
     */
    public static String toJson2(Object object){
        Gson gson = createGson();
        return gson.toJson(object);
    }
}
