package com.mg.base.http.http.req;

import java.io.Serializable;

/**
 * feature:所有接口的基类
 */

public class BaseReq implements Serializable {
}
