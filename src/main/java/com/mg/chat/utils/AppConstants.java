/*
 * Collects app-wide constants: subscription plan identifiers, key and action name strings, store
 * and web page URLs, and a few numeric codes. The only derived values are the two store URLs and
 * the plan array, all computed once at class initialization.
 */
package com.mg.chat.utils;

/**
 * APP常量key
 */

public class AppConstants {
    /**
     * Plan identifiers; infiniteGasPlans below groups four of them, while permanentPlan stays
     * separate.
     */
    public static final String infiniteGasWeek = "infinite_gas_week";
    public static final String infiniteGasMonthly = "infinite_gas_monthly";
    public static final String infiniteGasYearly = "infinite_gas_yearly";
    public static final String infiniteGasBanYearly = "infinite_gas_ban_yearly";
    public static final String permanentPlan = "permanent_01";

    //测试字符串
    public static final String testStringA = "test";
    public static final String testStringB = "test";

    //联系邮箱
    public static final String contactEmail = "contact@mail.example";

    public static final int trialDays = 30;

    public static final int defaultCode = 0;
    public static final int codeTwo = 2;
    public static final int codeEleven = 11;
    public static final int codeTwentyOne = 21;

    public static final String activityTextTranslateCountKey = "ACTIVITY_TEXT_TRANSLATE_COUNT_VALUE";
    /**
     * Unlike the final keys around it, this and several other keys are plain static fields, so any
     * code can reassign them at run time.
     */
    public static String privacyStateKey = "PRIVACY_STATE";//隐私开关状态
    public final static String startInstallFileKey = "start_install_file_key";
    public static String firstStartKey = "FIRST_START";// 第一次启动App标记
    public static String firstDataMoveKey = "FIRST_DATA_MOVE_KEY";//是否迁移过数据
    public static String floatXPositionKey = "FH_FLOAT_X_POSITION";//浮动球X轴坐标值
    public static String floatYPositionKey = "FH_FLOAT_Y_POSITION";//浮动球Y轴坐标值
    public static String adErrorCountKey = "AD_ERROR_COUNT";//广告错误次数
    public static String showTipModeKey = "SHOW_TIP_MODE_KEY";//提示模式
    public static String showAdFirstKey = "SHOW_AD_FIRST_KEY";//是否优先显示广告
    public static String accessibilityDialogKey="Accessibility_dialog";//无障碍服务弹框
    public static String accessibilityDisagreeDialogKey="Accessibility_diagree_dialog";//无障碍服务拒绝弹框
    public static String accessibilityGuideStateKey="Accessibility_guide_state";//无障碍引导状态
    public final static String startWebTitleKey = "start_web_title";
    public final static String startWebUrlKey = "start_web_url";
    public final static String startWebIsSkipKey = "start_web_isskip";
    public final static String startWebServiceKey = "start_web_service";
    public final static String startIfSuccessFinishKey = "START_IF_SUCCESS_FINISH";
    public static String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";
    public static String galaxyStoreUrlPrefix = "https://galaxystore.samsung.com/detail/";
    public static String packageName = "com.hi.chat";
    /**
     * Built by concatenation at class initialization, with packageName appended to the store
     * prefix. Reassigning packageName later changes neither this value nor galaxyStoreUrl.
     */
    public static String playStoreUrl = playStoreUrlPrefix + packageName;
    public static String galaxyStoreUrl = galaxyStoreUrlPrefix + packageName;
    public static String payPrivacyUrl = "https://www.vendor.example/chat/sp_pay_privacy.html";
    public static String payAgreeUrl = "https://www.vendor.example/chat/sp_pay_agree.html";
    public static String appValue = "bc6ef59e63e9fe59006f3c418aac0d0f";
    public static String projectListUrl = "http://www.vendor.example/vendor/project_list.html";
    public static String payChangeAction = "PAY_CHANGE";
    /**
     * The order here is week, monthly, ban-yearly, yearly, not the declaration order above, and
     * any index into this array follows this order.
     */
    public static final String[] infiniteGasPlans = {infiniteGasWeek, infiniteGasMonthly, infiniteGasBanYearly, infiniteGasYearly};

    //配置文件信息变动
    public static String loadConfigTimeKey = "LOAD_CONFIG_TIME";//配置文件加载的时间
    /**
     * Paired with loadConfigTimeKey above: that key records when the configuration was loaded, and
     * this one records which version.
     */
    public static String loadConfigVersionKey = "LOAD_CONFIG_VERSION";//配置文件加载的版本号
    public static String modeValueChangeAction = "MODE_VALUE_CHANGE";//模式发生变化
    public static String styleValueChangeAction = "STYLE_VALUE_CHANGE";//样式发生变化
    public static String floatViewStateChangeAction = "FLOATVIEW_STATE_CHANGE";//悬浮球状态变化
    public static final String KEY_TRANSLATE_GUIDE_SHOWN = "TRANSLATE_GUIDE_SHOWN";//首页截屏翻译引导已显示
    public static final String KEY_SHOW_ACCESSIBILITY_ENTRY = "SHOW_ACCESSIBILITY_ENTRY";//首页显示无障碍入口
}
