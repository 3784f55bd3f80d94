package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Body of the channel report call; it carries no field of its own.
 */
public class BaiduChannelReportReq extends BaseReq {
}
