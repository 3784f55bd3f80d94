package com.mg.translation.http.req;

/**
 * Same translator/json body as AibitTranslateJsonReq.
 */
public class UnderGroundTranslateJsonReq extends AibitTranslateJsonReq {
}
