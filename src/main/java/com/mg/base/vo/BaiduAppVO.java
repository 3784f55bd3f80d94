package com.mg.base.vo;

/**
 * One Baidu app account of the account list (AccountVO.ai, AccountVO.piceture).
 */
public class BaiduAppVO {
}
