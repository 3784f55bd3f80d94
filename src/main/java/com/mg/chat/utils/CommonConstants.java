/*
 * Shared constants: interval lengths in seconds and milliseconds, third-party platform codes, a
 * retry limit, a cloud key value and item type codes. Fields inside the nested interfaces are
 * implicitly public static final.
 */
package com.mg.chat.utils;

/**
 * 常量信息
 */

public class CommonConstants {

    /**
     * 默认值
     */
    public static final int defaultValue = 0;

    /**
     *  长间隔，20分钟,单位是秒
     */
    public static final long longInterval = 20 * 60;

    /**
     * 短间隔，2分钟,单位是秒
     */
    public static final long shortInterval = 2 * 60;

    /**
     * 2天，毫秒值
     */
    public static final long twoDaysMillis = 2 * 24 * 60 * 60 * 1000;

    /**
     * 1天  毫秒值
     */
    public static final long oneDayMillis = 24 * 60 * 60 * 1000;

    /**
     * 0.5小时  毫秒值
     */
    public static final long halfHourMillis = 30* 60 * 1000;

    /**
     * 1小时  毫秒值
     */
    public static final long oneHourMillis = 60*60* 1000;

    /**
     * 第三方平台
     */
    public interface ThirdPartyPlatforms {
        String qqPlatform = "qq";
        String wechatPlatform = "wx";
    }

    /**
     * The retry limit of 2 is kept in an interface so that it reads as RetryLimits.maxRetries.
     */
    public interface RetryLimits {
        /**
         * 重试次数上限
         */
        int maxRetries = 2;
    }



    /**
     * 云端的apikey
     */
    public static final String cloudApiKey = "YOUR_CLOUD_API_KEY";

    /**
     * 条目类型
     */
    public interface ItemTypes {
        /**
         * Item types are strings, not ints, so they must be compared with equals against the text
         * "1" through "8".
         */
        String typeOne = "1";
        String typeTwo = "2";
        String typeThree = "3";
        String typeFour = "4";
        String typeFive = "5";
        String typeSix = "6";
        String typeSeven = "7";
        String typeEight = "8";

    }
}
