/*
 * Static JSON helpers built on Gson, with org.json used only to read a "status" field. Each Gson
 * call makes a new Gson instance, so no serializer state is shared between calls. fromJsonList
 * parses in two steps: the text becomes a list of JsonObject, and each element is then mapped to
 * the target class.
 */
package com.mg.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {

    /**
     * 从json串中获取status，解析失败时返回 -1
     */
    public static final int getStatus(String str) {
        // A null input never reaches the parser; the -1 here matches the -1 returned for malformed
        // JSON.
        if (str == null)
            return -1;
        try {
            JSONObject obj = new JSONObject(str);
            // optInt returns 0 when "status" is missing or not numeric, so only null or unparsable
            // input gives -1. For example "{}" returns 0.
            return obj.optInt("status");

        } catch (JSONException e) {
            return -1;
        }
    }

    public static <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        Type type = new TypeToken<ArrayList<JsonObject>>() {}.getType();
        // Gson returns null for empty input, and isNotEmpty treats null as empty, so the method
        // then returns an empty list rather than null.
        ArrayList<JsonObject> datas = new Gson().fromJson(json, type);
        ArrayList<T> arrayList = new ArrayList<>();
        if (ListUtils.isNotEmpty(datas)) {
            for (JsonObject data : datas) {
                arrayList.add(new Gson().fromJson(data, cls));
            }
        }
        return arrayList;
    }


    public static <T> T fromJson2(String json, Class<T> cls) {
        T t = new Gson().fromJson(json, cls);
        return t;
    }

    public static String listToJson(List list) {
        String json = (new Gson()).toJson(list);
        return json;
    }

    public static String mapToJson(Map<String, String> map) {
        // The keys are Strings, so complex-key serialization leaves the output the same as a plain
        // Gson would produce.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        return gson.toJson(map);
    }


    public static <T> String objectToJson(T object) {
        return new Gson().toJson(object);
    }


}
