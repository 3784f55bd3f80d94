package com.mg.translation.http.req;

/**
 * Same query as GoogleTranslateReq, sent to the client host.
 */
public class GoogleClientTranslateReq extends GoogleTranslateReq {
}
