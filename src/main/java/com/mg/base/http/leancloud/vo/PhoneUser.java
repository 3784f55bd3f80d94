/*
 * Describes a stored user record by pairing string column keys with a Java bean that holds one
 * user's values. CLASS_NAME and the ATTR_ constants give the names used to read and write the
 * record, while the private fields with their getters and setters carry the data in memory. The
 * two sets do not match one to one: the date_str, version and localLanguage keys have no field,
 * and id, objectId and isForever have no key.
 */
package com.mg.base.http.leancloud.vo;

import java.io.Serializable;

public class PhoneUser implements Serializable {

    public static final String CLASS_NAME = "PhoneUser";
    public static final String ATTR_PHONE = "phone";
    public static final String ATTR_ICONURL = "iconurl";
    public static final String ATTR_DATE = "date";
    public static final String ATTR_DATE_STR = "date_str";
    public static final String ATTR_NICKNAME = "nickname";
    public static final String ATTR_CHANNEL = "channel";
    public static final String ATTR_JIFEN = "jifen";
    public static final String ATTR_INVITE_ED = "invite_ed";
    public static final String ATTR_INVITE_COUNT = "inviteCount"; //被邀请过多少次
    public static final String ATTR_INVITE = "invite";  //邀请码
    public static final String ATTR_VERSION = "version";
    public static final String ATTR_LOCAL_LANGUAGE = "localLanguage";
    public static final String ATTR_SOURCE_CODE = "source_code";
    public static final String ATTR_TRANSLATE_CODE = "translate_code";
    public static final String ATTR_TRANSLATE_TYPE = "translate_type";
    public static final String ATTR_OCR_TYPE = "ocr_type";

    public static final String ATTR_AD_INDEX = "ad_index";
    public static final String ATTR_AD_TOTAL = "ad_total";

    /**
     * The stored key keeps the 'is' prefix, whereas the accessors isExpire and setExpire follow
     * the boolean bean pattern for a property named expire.
     */
    public static final String ATTR_EXPIRE = "isExpire";


    /**
     * These keys use snake_case while the matching fields below are camelCase, for example
     * 'qq_openid' for qqOpenid, so values cannot be copied by matching field names to keys.
     */
    public static final String ATTR_QQ_OPENID = "qq_openid";
    public static final String ATTR_QQ_UNIONID = "qq_unionid";
    public static final String ATTR_WEIXIN_OPENID = "weixin_openid";
    public static final String ATTR_WEIXIN_UNIONID = "weixin_unionid";

    private String weixinUnionid;
    private String weixinOpenid;
    private String qqUnionid;
    private String qqOpenid;

    /**
     * id and objectId are two separate strings with no key constant; each is set on its own and
     * nothing here ties them together.
     */
    private String id;
    private String sourceCode;   //源语言
    private String translateCode;  //要翻译语言
    /**
     * translateType and ocrType are plain ints, so an unset value reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int translateType;
    private int ocrType;

    /**
     * jifen, inviteCount, adIndex and adTotal are ints whose setters do no range checks, so any
     * value, including a negative one, is stored as given.
     */
    private int jifen;
    private String inviteEd;
    private int inviteCount;
    private String phone;
    private int adIndex;
    private int adTotal;
    private String objectId;
    private String nickName;
    /**
     * date is a long; the text form under ATTR_DATE_STR has no field in this class, so nothing
     * here keeps the two consistent.
     */
    private long date;
    private String invite;
    /**
     * isForever has no ATTR_ key; it is set only through setForever, whose parameter drops the
     * 'is' prefix.
     */
    private boolean isForever;
    private String iconurl;

    private String channel;
    private boolean isExpire;

    public int getAdIndex() {
        return adIndex;
    }

    public int getAdTotal() {
        return adTotal;
    }

    public String getChannel() {
        return channel;
    }

    public long getDate() {
        return date;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getId() {
        return id;
    }

    public String getInvite() {
        return invite;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public String getInviteEd() {
        return inviteEd;
    }

    public int getJifen() {
        return jifen;
    }

    public String getNickName() {
        return nickName;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getOcrType() {
        return ocrType;
    }

    public String getPhone() {
        return phone;
    }

    public String getQqOpenid() {
        return qqOpenid;
    }

    public String getQqUnionid() {
        return qqUnionid;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getTranslateCode() {
        return translateCode;
    }

    public int getTranslateType() {
        return translateType;
    }

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public String getWeixinUnionid() {
        return weixinUnionid;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public boolean isForever() {
        return isForever;
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    public void setAdTotal(int adTotal) {
        this.adTotal = adTotal;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    public void setForever(boolean forever) {
        isForever = forever;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public void setInviteEd(String inviteEd) {
        this.inviteEd = inviteEd;
    }

    public void setJifen(int jifen) {
        this.jifen = jifen;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setOcrType(int ocrType) {
        this.ocrType = ocrType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQqOpenid(String qqOpenid) {
        this.qqOpenid = qqOpenid;
    }

    public void setQqUnionid(String qqUnionid) {
        this.qqUnionid = qqUnionid;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void setTranslateCode(String translateCode) {
        this.translateCode = translateCode;
    }

    public void setTranslateType(int translateType) {
        this.translateType = translateType;
    }

    public void setWeixinOpenid(String weixinOpenid) {
        this.weixinOpenid = weixinOpenid;
    }

    public void setWeixinUnionid(String weixinUnionid) {
        this.weixinUnionid = weixinUnionid;
    }
}
