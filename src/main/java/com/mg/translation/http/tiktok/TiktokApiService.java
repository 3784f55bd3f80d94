/*
 * Declares the Retrofit endpoints for the TikTok open API as RxJava Singles: a form-encoded POST
 * that sends the given map as body fields to get an access token, and a GET that reads user info.
 */
package com.mg.translation.http.tiktok;

import com.mg.translation.http.result.TiktokAccessTokenResponse;
import com.mg.translation.http.result.TiktokUserInfoResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The paths start with a slash, so Retrofit resolves them against the host root of whatever base
 * URL the client is built with.
 */
public interface TiktokApiService {

    // 1. 获取 Access Token
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("/v2/oauth/token/")
    Single<TiktokAccessTokenResponse> getAccessToken(@FieldMap Map<String, String> params);

    // 2. 获取 TikTok 用户信息
    @GET("/v2/user/info/")
    Single<TiktokUserInfoResponse> getUserInfo(@Header("Authorization") String accessToken, @Query("fields") String fields);

}
