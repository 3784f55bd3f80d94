/*
 * Collects shared constant values: index sentinels, a status code, names for change events,
 * position and size keys, language keys, action strings, fully qualified activity class names,
 * small integer mode values and a delay. Fields declared without final are ordinary static
 * variables, so any code can reassign them at runtime. The final ones are compile-time constants
 * inlined into their callers.
 */
package com.mg.translation.utils;

public class AppConstants {

    /**
     * Equals the value List.indexOf returns for an absent element, and TtsPlayer compares its
     * lookup result against it to detect an unsupported language.
     */
    public static final int NO_SELECTION_INDEX = -1;
    public static final int FIRST_INDEX = 0;

    /**
     * Matches the HTTP success status code 200.
     */
    public static final int REQUEST_SUCCESS_CODE = 200;

    /**
     * The strings in this group are all distinct, so none of them can be mistaken for another when
     * used as a key.
     */
    public static final String translateValueChange = "TRANSLATE_VALUE_CHANGE";
    public static final String textTranslateValueChange = "TEXT_TRANSLATE_VALUE_CHANGE";
    public static final String conversationTranslateValueChange = "CONVERSATION_TRANSLATE_VALUE_CHANGE";
    public static final String pictureTranslateValueChange = "PICTURE_TRANSLATE_VALUE_CHANGE";
    public static final String resultTranslateValueChange = "RESULT_TRANSLATE_VALUE_CHANGE";

    /**
     * Unlike the group above, these are not final, so a reassignment anywhere changes what every
     * later reader of the field sees.
     */
    public static String floatViewStateChange = "FLOATVIEW_STATE_CHANGE";
    public static String ocrTypeChange = "OCR_TYPE_CHANGE";
    public static String textOcrValueChange = "TEXT_OCR_VALUE_CHANGE";
    public static String conversationOcrValueChange = "CONVERSATION_OCR_VALUE_CHANGE";
    public static String pictureOcrValueChange = "PICTURE_OCR_VALUE_CHANGE";
    public static String resultOcrValueChange = "RESULT_OCR_VALUE_CHANGE";
    public static String sourceValueChange = "SOURCE_VALUE_CHANGE";
    public static final String translateTypeChange = "TRANSLATE_TYPE_CHANGE";
    public static final String scenesTypeChange = "SCENES_TYPE_CHANGE";
    public static String settingBackgroundValueChange = "SETTING_BACKGROUND_VALUE_CHANGE";
    public static String settingAlphaValueChange = "SETTING_ALPHA_VALUE_CHANGE";
    public static String settingTextSizeValueChange = "SETTING_TEXTSIZE_VALUE_CHANGE";
    public static String settingTextColorValueChange = "SETTING_TEXTCOLOR_VALUE_CHANGE";
    public static String settingHideSourceValueChange = "SETTING_HIDE_SOURCE_VALUE_CHANGE";
    public static String mediaProjectionConnectError = "MEDIAPROJECTION_CONNECT_ERROR";

    public static String accessibilityGuideState = "Accessibility_guide_state";

    public static String speedTipsStateKey = "SPEED_TIPS_STATE_KEY";
    /**
     * Position keys for the floating view, the result view and the crop area; these values and the
     * size keys below all share an FH_ prefix.
     */
    public static String floatXPositionKey = "FH_FLOAT_X_POSITION";
    public static String floatYPositionKey = "FH_FLOAT_Y_POSITION";
    public static String resultXPositionKey = "FH_RESULT_X_POSITION";
    public static String resultYPositionKey = "FH_RESULT_Y_POSITION";
    /**
     * Holds exactly the same string as resultXPositionKey, and the next line holds the same string
     * as resultYPositionKey, so reading or writing through either name touches the same entry.
     */
    public static String resultXPositionAlias = "FH_RESULT_X_POSITION";
    public static String resultYPositionAlias = "FH_RESULT_Y_POSITION";

    public static String cropXPositionKey = "FH_CROP_X_POSITION";
    public static String cropYPositionKey = "FH_CROP_Y_POSITION";
    public static String cropWidthKey = "FH_CROP_WIDTH";
    public static String cropHeightKey = "FH_CROP_HEIGHT";

    public static String speedResultWidthKey = "FH_SPEED_RESULT_WIDTH";
    public static String speedResultHeightKey = "FH_SPEED_RESULT_HEIGHT";

    /**
     * Language keys come in source/translate pairs: one general pair, and one pair each for text,
     * picture and conversation, plus the input pair below; the two keys of a pair differ only in
     * their first word.
     */
    public static final String sourceCountryLanguageKey = "source_country_language";
    public static final String translateCountryLanguageKey = "translate_country_language";
    public static final String textSourceCountryLanguageKey = "text_source_country_language";
    public static final String textTranslateCountryLanguageKey = "text_translate_country_language";
    public static final String pictureSourceCountryLanguageKey = "picture_source_country_language";
    public static final String pictureTranslateCountryLanguageKey = "picture_translate_country_language";
    public static final String conversationSourceCountryLanguageKey = "conversation_source_country_language";
    public static final String conversationTranslateCountryLanguageKey = "conversation_translate_country_language";

    public static final String inputSourceCountryLanguageKey = "input_source_country_language";
    public static final String inputTranslateCountryLanguageKey = "input_translate_country_language";

    public static final String userDeepseekKey = "USER_DEEPSEEK_KEY";

    public static final String ACTION_FLOAT_ALPHA = "ACTION_FLOAT_ALPHA";
    public static final String ACTION_FLOAT_SIZE = "ACTION_FLOAT_SIZE";
    public static final String ACTION_FLOAT_AUTO_ALIGN = "ACTION_FLOAT_AUTO_ALIGN";
    /**
     * The value of this constant reads AUTO_HIDDE, which differs from the field name, so code that
     * compares raw strings must use the value and not the name.
     */
    public static final String ACTION_FLOAT_AUTO_HIDE = "ACTION_FLOAT_AUTO_HIDDE";
    public static final String ACTION_AD_CLOSE = "ACTION_AD_CLOSE";

    public static final String STOP_PLAY_SERVICE_ACTION = "STOP_PLAY_SERVICE";
    public static final String START_PLAY_SERVICE_ACTION = "START_PLAY_SERVICE";
    public static final String broadcastStartCaptureKey = "BROADCAST_START_CAPTURE_KEY";
    public static final String broadcastProgressShowKey = "BROADCAST_PROGRESS_SHOW_KEY";
    public static final String broadcastProgressHideKey = "BROADCAST_PROGRESS_HIDE_KEY";
    public static final String tipsFirstKey = "TIPS_FIRST";

    public static final String baiduCustomizeKey = "BAIDU_CUSTOMIZE_KEY";
    public static final String screenImageTypeKey = "SCREEN_IMAGE_TYPE";
    public static final String imagePathKey = "imagePath";

    public static final String ocrTypeKey = "ocr_type";
    public static final String translateTypeKey = "translate_type";
    public static final String scenesTypeValueKey = "SCENES_TYPE_VALUE";

    public static final String activityTextTranslateCountKey = "ACTIVITY_TEXT_TRANSLATE_COUNT_VALUE";

    /**
     * Negative code, outside the range of HTTP statuses, named for cancellation.
     */
    public final static int ERROR_CODE_CANCEL = -301;


    /**
     * Fully qualified activity class names kept as strings, so they can be referred to without a
     * compile-time dependency on those classes.
     */
    public static final String vipActivityClass = "com.screen.translate.google.module.userinfo.vip.VipActivity";
    public static final String settingsActivityClass = "com.screen.translate.google.module.setting.SettingsActivity";
    public static final String removeAdActivityClass = "com.screen.translate.google.module.buy.RemoveAdActivity";
    public static final String removeAdProActivityClass = "com.screen.translate.google.module.buy.RemoveAdActivity.PRO";
    public static final String yuraoGoogleSettingsActivityClass = "com.mg.yurao.google.module.setting.SettingsActivity";
    public static final String yuraoGoogleAdActivityClass = "com.mg.yurao.google.module.ad.AdActivity";

    /**
     * Same string as removeAdActivityClass.
     */
    public static final String removeAdActivityAlias = "com.screen.translate.google.module.buy.RemoveAdActivity";
    public static final String taskActivityClass = "com.screen.translate.google.module.userinfo.task.TaskActivity";
    public final static String googleVipActivityClass = "com.screen.translate.google.module.google.userinfo.vip.VipActivity";

    /**
     * Each MODE constant holds the number its name spells, e.g. MODE_TWENTY_ONE is 21.
     */
    public static final int MODE_TWO = 2;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
    public static final int MODE_SEVEN = 7;
    public static final int MODE_TEN = 10;
    public static final int MODE_ELEVEN = 11;

    public static final int MODE_TWENTY = 20;
    public static final int MODE_TWENTY_ONE = 21;

    public static final int MODE_THIRTY_ONE = 31;

    /**
     * 5 * 1000 milliseconds, i.e. 5000 ms or five seconds.
     */
    public static final int DELAY_MILLIS = 5 * 1000;
}
