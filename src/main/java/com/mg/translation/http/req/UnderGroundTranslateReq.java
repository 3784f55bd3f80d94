package com.mg.translation.http.req;

/**
 * Same translator/text body as AibitTranslateReq.
 */
public class UnderGroundTranslateReq extends AibitTranslateReq {
}
