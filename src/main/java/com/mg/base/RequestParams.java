/*
 * Converts request objects into Retrofit-ready structures: Gson round-trips a BaseReq into string
 * maps, files become multipart bodies, and lists and maps become quoted-array and query strings.
 * Gson leaves out null fields, so they are missing from the resulting maps.
 */
package com.mg.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mg.base.http.http.req.BaseReq;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestParams {
    // 将请求参数转为 Map<String, List<String>> 形式的 Map
    public static Map<String, List<String>> toStringListMap(BaseReq baseReq) {
        Gson gson = new Gson();
        String json = gson.toJson(baseReq);
        Type stringListMap = new TypeToken<Map<String, List<String>>>() {
        }.getType();
        // Each field of the request must serialize to a JSON array of strings; a field of any
        // other shape makes Gson throw while parsing.
        return gson.fromJson(json, stringListMap);
    }

    public static Map<String, String> toStringMap(BaseReq baseReq) {
        Gson gson = new Gson();
        String json = gson.toJson(baseReq);
        Type stringListMap = new TypeToken<Map<String, String>>() {
        }.getType();
        // Scalar fields come back as strings; a nested object or array field makes Gson throw.
        return gson.fromJson(json, stringListMap);
    }

    // 上传多个文件
    public static Map<String, RequestBody> buildFileParts(List<File> fileList, String mediaType) {
        Map<String, RequestBody> fileRequestBodyMap = new HashMap<>();
        for (int i = 0; i < fileList.size(); i++) {
            // The key carries the filename inside the part name, so a form-data header of the form
            // name="KEY" reads name="file0"; filename="a.jpg" for a first file a.jpg.
            fileRequestBodyMap.put("file" + i + "\"; filename=\"" + fileList.get(i).getName(),
                    RequestBody.create(MediaType.parse(mediaType), fileList.get(i)));
        }
        return fileRequestBodyMap;
    }

    // 将传入的数据组成 [数据1, 数据2, ...] 格式，每条数据用双引号包住
    public static <T> String toQuotedArray(List<T> dataList) {
        String json = "[";
        if (dataList != null) {
            boolean first = true;
            for (T data : dataList) {
                // 第一条数据不加逗号
                if (first) {
                    json += "\"";
                    // Each element is written through its toString() as is; for example [1, 2]
                    // gives ["1","2"], and null or an empty list gives [].
                    json += data;
                    json += "\"";
                    first = false;
                } else {
                    json += ",";
                    json += "\"";
                    json += data;
                    json += "\"";
                }
            }
        }
        json += "]";
        return json;
    }

    public static String toQueryString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // The map's own key order is used; keys and values are appended as given, without URL
        // encoding.
        for (Iterator<String> key = params.keySet().iterator(); key.hasNext(); ) {
            String k = key.next();
            String val = params.get(k);
            sb.append(k).append("=");
            // A null value still produces "k=", so {a=1, b=null} becomes "a=1&b=" in the map's
            // iteration order; an empty map gives "".
            if (val != null) {
                sb.append(val);
            }
            // 参数之间用 & 分割
            if (key.hasNext()) sb.append("&");
        }
        return sb.toString();
    }

}
