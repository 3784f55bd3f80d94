package com.mg.translation.http.result;

/**
 * TikTok /v2/user/info/ answer (no field is read yet).
 */
public class TiktokUserInfoResponse {
}
