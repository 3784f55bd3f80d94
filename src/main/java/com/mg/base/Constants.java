/*
 * Holds app-wide key strings, mode names and numeric defaults as static fields. Several fields are
 * not final, so they are mutable state shared by every user of the class and can change at run
 * time.
 */
package com.mg.base;

public class Constants {
    /**
     * Non-final: starts at 5, and any caller can reassign it, changing the value everyone sees.
     */
    public static int retryCount = 5;

    /**
     * At run time a key's string value matters, not the constant's name, and several values differ
     * from their names, such as INTERSTITIAL_AD_KEY holding "AD_INTERSITIAL_KEY"; editing a value
     * changes the key, while renaming a constant does not.
     */
    public static final String FROM_BACKGROUND_KEY = "PARAMETER_IS_FROM_BACKGROUND";
    public static final String NO_AD_COUNT_CHANGE_KEY = "NO_AD_COUNT_CHANGE";
    //vip状态key
    public static final String VIP_STATE_KEY = "vipState";
    //开屏广告配置
    public static final String SPLASH_AD_KEY = "AD_SPLASH_KEY";
    //插屏广告配置
    public static final String INTERSTITIAL_AD_KEY = "AD_INTERSITIAL_KEY";
    public static final String BANNER_AD_KEY = "AD_BANNER_KEY";
    public static final String VIDEO_AD_KEY = "AD_VIDEO_KEY";
    public static final String FIRST_DIALOG_AD_KEY = "AD_FIRST_DIALOG_KEY";
    //插屏广告时间
    public static final String INTERSTITIAL_TIME_KEY = "AD_INTERSITIAL_TIME_KEY";
    //插屏视频时间
    public static final String INTERSTITIAL_VIDEO_TIME_KEY = "AD_INTERSITIAL_VIDEO_TIME_KEY";
    //系统字体
    public static final String TEXT_SIZE_AUTO_KEY = "TEXTSIZE_AUTO_KEY";
    public static final String TEXT_SIZE_AUTO_SIZE_KEY = "TEXTSIZE_AUTO_SIZE_KEY";
    public static final String TEXT_SIZE_DEFAULT_SIZE_KEY = "TEXTSIZE_DEFAULT_SIZE_KEY";
    //默认行列数
    public static final int DEFAULT_COLUMN_COUNT = 12;
    /**
     * Together with DEFAULT_COLUMN_COUNT this gives 8 rows by 12 columns, 96 cells by default.
     */
    public static final int DEFAULT_ROW_COUNT = 8;
    public static final String FROM_SERVICE_KEY = "fromService";
    //百度appid信息
    public static final String BAIDU_APPID_LIST_INFO_KEY = "BAIDU_APPID_LIST_INFO";
    //用户_phoneId的objectID
    public static final String USER_PHONE_OBJECT_ID_KEY = "USER_PHONE_OBJECTID";
    //PhoneId
    public static final String PHONE_ID_PREFIX = "PHONE_ID_PRE";
    //UMENG_CHANNEL
    public static final String UMENG_CHANNEL_PREFIX = "UMENG_CHANNEL_PRE";
    //PhoneId
    public static final String PHONE_ID_NEW_PREFIX = "PHONE_ID_NEW_PRE";
    public static final String USER_DATE_INFO_KEY = "USER_DATE_INFO";
    //是否登陆成功
    public static final String LOGIN_SUCCESS_KEY = "LOGIN_SUCCESSFULL";
    public static final String VIDEO_COUNT_KEY = "VIDEO_COUNT_VALUE";
    //是否是模拟器
    public static final String USER_IS_SIMULATOR_KEY = "USER_IS_SIMULATOR";

    /**
     * Non-final, so its value can be replaced at run time.
     */
    public static String appId = "YOUR_APP_ID";
    public static final String secretKeyText = "dz0UzF3PKb1x2HkSldLUeU8bqJD5a1u19enhXvuy2u8=";
    //google提示
    public static String GOOGLE_AUTO_TIPS_KEY = "GOOGLE_AUTO_TIPS";
    //上次开屏类型
    public static final String SPLASH_LAST_TYPE_KEY = "SPLASH_LAST_TYPE";

    /**
     * Two modes numbered 0 and 1; STYLE_INDEX_0 and STYLE_INDEX_1 share these values but are
     * separate constants.
     */
    public interface ViewModes {
        int FIRST = 0;
        int SECOND = 1;
    }

    public static final int STYLE_INDEX_0 = 0;
    public static final int STYLE_INDEX_1 = 1;

    /**
     * The six mode strings are lowercase, and String equality is case-sensitive, so compared text
     * must match exactly.
     */
    public static final String CLICK_MODE = "click";

    public static final String FLING_MODE = "fling";

    public static final String FAST_MODE = "fast";

    public static final String BEST_MODE = "best";

    public static final String SPARSE_MODE = "sparse";

    public static final String DENSE_MODE = "dense";

    /**
     * Unlike most keys here these three are non-final, so reassigning one changes the key every
     * later reader uses.
     */
    public static String STYLE_PREF_KEY = "STYLE_KEY";
    public static String MODE_PREF_KEY = "MODE_KEY";
    public static String GAME_STYLE_PREF_KEY = "GAME_STYLE_KEY";

    /**
     * Counter shared by every user of the class, starting at 0, with no synchronization around
     * reads or writes.
     */
    public static int pendingCount = 0;

    /**
     * 1, 2 and 4 are separate single bits, so any combination OR-ed together stays distinct, e.g.
     * 1 | 4 = 5; all three are non-final and can be reassigned.
     */
    public static int stateOne = 1;
    public static int stateTwo = 2;
    public static int stateFour = 4;

}
