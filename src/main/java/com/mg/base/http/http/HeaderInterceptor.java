/*
 * Adds a JSON header of app and device details, plus the session token when one exists, to each
 * outgoing request before passing it on down the chain.
 */
package com.mg.base.http.http;

import android.text.TextUtils;

import session.SessionStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给请求头添加信息
 **/

public class HeaderInterceptor implements Interceptor {

    private final String tag = HeaderInterceptor.class.getSimpleName();
    private static final String JSON_PARAMS_HEADER = "jsonParams";


    @Override
    public Response intercept(Chain chain) throws IOException {

        String jsonParams = BaseHeader.toJson();
        String token = SessionStore.getInstance().getToken();
        Request request = chain.request()
                .newBuilder()
                .addHeader(JSON_PARAMS_HEADER, jsonParams)
                .build();
        // A null or empty token adds no token header at all. addHeader appends, so any header of
        // the same name already on the request is kept beside it.
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder()
                    .addHeader("token", token)
                    .build();
        }
        Response response = chain.proceed(request);
        return response;
    }
}
