/*
 * Request body extending BaseReq that carries a third-party account's profile and identifiers:
 * avatar URL, nickname, login type, and qq and weixin openid/unionid pairs. Every field starts
 * null and is filled only through the setters; nothing is computed or checked here.
 */
package com.mg.chat.data.req;

import com.mg.base.http.http.req.BaseReq;

public class BlindThirdReq extends BaseReq {

    /**
     * 头像地址
     */
    private String iconurl;

    /**
     * Login type is a free-form string; no set of allowed values is enforced in this class.
     */
    private String loginType;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * The qq pair and the weixin pair are independent fields, and any pair left unset stays null
     * in the request.
     */
    private String qqOpenid;
    private String qqUnionid;
    private String weixinOpenid;
    private String weixinUnionid;

    public String getIconurl() {
        return iconurl;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getQqOpenid() {
        return qqOpenid;
    }

    public String getQqUnionid() {
        return qqUnionid;
    }

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public String getWeixinUnionid() {
        return weixinUnionid;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQqOpenid(String qqOpenid) {
        this.qqOpenid = qqOpenid;
    }

    public void setQqUnionid(String qqUnionid) {
        this.qqUnionid = qqUnionid;
    }

    public void setWeixinOpenid(String weixinOpenid) {
        this.weixinOpenid = weixinOpenid;
    }

    public void setWeixinUnionid(String weixinUnionid) {
        this.weixinUnionid = weixinUnionid;
    }
}
