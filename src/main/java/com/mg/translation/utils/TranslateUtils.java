package com.mg.translation.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.translate.dispatch.Translator2;
import app.translate.dispatch.TranslatorFactory;

import com.mg.base.AnalyticsEvents;
import com.mg.base.BaseApplication;
import com.mg.base.DeviceInfoProvider;
import com.mg.base.MmkvCache;
import com.mg.base.NetworkStateMonitor;
import com.mg.base.NetworkUtil;
import com.mg.base.http.leancloud.vo.PhoneUser;
import com.mg.translation.R;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Engine choice, gates, API keys and text helpers shared by the translation engines, the floating
 * views and the chat screens. Language arguments are LanguageVO codes ("English", "Chinese", ...).
 */
public class TranslateUtils {
    /** Engines that translate a list of lines in one call (the others hand lists to dispatch). */
    private static final int[] LIST_TYPES = {36, 14, 11, 34, 30, 18, 27, 2, 8, 1, 23, 16};
    /** Fallback order for a single text. */
    private static final int[] TEXT_TYPES = {2, 8, 36, 14, 11, 19, 32, 34, 37, 30, 18, 27, 28, 29, 1, 23, 16};
    private static final List<String> NO_SPACE = Arrays.asList("Chinese", "Traditional_Chinese", "Japanese", "Thai", "Lao", "Khmer", "Burmese");
    private static final List<String> VERTICAL = Arrays.asList("Chinese", "Traditional_Chinese", "Japanese");
    private static final List<String> RTL = Arrays.asList("Arabic", "Algerian_Arabic", "Tunisian_Arabic", "Hebrew", "Persian", "Urdu",
            "Pashto", "Sindhi", "Uyghur", "Yiddish", "Dhivehi", "Sorani");

    private static DeviceInfoProvider config() {
        return BaseApplication.getInstance().getConfig();
    }

    // ---- engine choice ----

    /**
     * Next engine for a job another engine gave up on: the server's translate type first, then the
     * fixed order; engines already tried (vo.getTypeList) or lacking the target language are skipped.
     */
    public static Translator2 findTranslator(Context context, BaseTranslateVO vo, boolean isList) {
        Translator2 translator = pick(context, vo.getSourceCountry(), vo.getToCountry(), vo.getTypeList(), config().getVersionCode(context));
        return translator != null ? translator
                : pick(context, vo.getSourceCountry(), vo.getToCountry(), vo.getTypeList(), isList ? LIST_TYPES : TEXT_TYPES);
    }

    /** The engine of the given type if it is usable and knows the target language, else null. */
    public static Translator2 findTranslatorByCountry(int type, String source, String target, Context context) {
        Translator2 translator = TranslatorFactory.create(context, type);
        return translator.isSupported() && translator.findLanguage(target, false) != null ? translator : null;
    }

    /** The server's translate type for OCR lists when it is not Google (type 2) itself; types are skipped. */
    public static Translator2 getListTranslator(Context context, String source, String target, List<Integer> types) {
        Translator2 translator = pick(context, source, target, types, config().getVersionCode(context));
        return translator == null || translator.getType() == 2 ? null : translator;
    }

    private static Translator2 pick(Context context, String source, String target, List<Integer> tried, int... types) {
        for (int type : types) {
            Translator2 translator = findTranslatorByCountry(type, source, target, context);
            if (translator != null && (tried == null || !tried.contains(translator.getType()))) {
                return translator;
            }
        }
        return null;
    }

    public static void showTranslatorUnavailable(Context context) {
        Toast.makeText(context, R.string.translation_result_error_change_type, Toast.LENGTH_SHORT).show();
    }

    // ---- gates ----

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isConnectedToInternet(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** Google hosts answer (last NetworkStateMonitor check; true before the first one). */
    public static boolean isTranslateEnabled(Context context) {
        return MmkvCache.getInstance(context).getBoolean(NetworkStateMonitor.GOOGLE_STATE_KEY, true);
    }

    public static boolean isGoogleTranslateAvailable(Context context) {
        return isTranslateEnabled(context);
    }

    public static boolean canUseClientTranslate(Context context) {
        return isTranslateEnabled(context);
    }

    public static boolean isClientTranslateEnabled(Context context) {
        return isTranslateEnabled(context);
    }

    /** Some host answers (last NetworkStateMonitor check; true before the first one). */
    public static boolean isBaiduTranslateEnabled(Context context) {
        return MmkvCache.getInstance(context).getBoolean(NetworkStateMonitor.NET_STATE_KEY, true);
    }

    /** The translation server is left alone for 10 minutes after a failure (BD_TRANSLATE_STATE). */
    public static boolean isBaiduTranslateAvailable(Context context) {
        return System.currentTimeMillis() - MmkvCache.getInstance(context).getLong("BD_TRANSLATE_STATE", 0L) > 10 * 60 * 1000L;
    }

    public static void recordTranslateError(Context context) {
        AnalyticsEvents.reportEvent(context, "baidu_translate_error");
    }

    /** Asks the server for the current user again (the answer replaces the stored user). */
    public static void refreshState(Context context) {
        config().setRunCount(context, 0);
    }

    public static boolean isVipUser(Context context) {
        PhoneUser user = config().getUserProvider().getPhoneUser(context);
        return user != null && (user.isExpire() || user.isForever());
    }

    public static boolean isTranslateAvailable(Context context) {
        return isVipUser(context);
    }

    public static boolean isAiSubscribed(Context context) {
        return isVipUser(context);
    }

    public static boolean isLimited(Context context) {
        return !isVipUser(context);
    }

    public static boolean isVerified(Context context) {
        return !AppSecurityChecker.isSignatureInvalid(context);
    }

    /** Languages marked selected are for VIP users only. */
    public static boolean isPremium(LanguageVO vo) {
        return vo.isSelected();
    }

    public static boolean isGoogleVipLanguage(LanguageVO vo) {
        return isPremium(vo);
    }

    // ---- keys (decrypted by the app config) ----

    public static String getKeyCode(Context context) {
        return config().getScreenResolution(context);
    }

    public static String getTranslateKey(Context context) {
        return config().getCarrier(context);
    }

    public static String getKey(Context context) {
        return config().getSystemProperty(context);
    }

    public static String getGoogleKey(Context context) {
        return config().getDisplayName(context);
    }

    /** Cloud Translation API key. */
    public static String getToken(Context context) {
        return getGoogleKey(context);
    }

    public static String getJustMobiKey(Context context) {
        return config().getRegion(context);
    }

    public static String getKeyState(Context context) {
        return config().getTimeZone(context);
    }

    public static String getServiceKey(Context context) {
        return config().getSerial(context);
    }

    public static String getDeepSeekKey(Context context) {
        return config().getUuid(context);
    }

    /** Baidu AI (OCR) API key. */
    public static String getApiKey(Context context) {
        return config().getKernelVersion(context);
    }

    /** Baidu AI (OCR) secret key. */
    public static String getSecretKey(Context context) {
        return config().getSignature(context);
    }

    public static String getBaiduAppId(Context context) {
        return config().getAndroidId(context);
    }

    public static String getBaiduSecretKey(Context context) {
        return config().getBootTime(context);
    }

    /** Baidu translation app id, also used for picture translation. */
    public static String getAppId(Context context) {
        return getBaiduAppId(context);
    }

    public static String getAppKey(Context context) {
        return getBaiduSecretKey(context);
    }

    public static String getYoudaoAppId(Context context) {
        return config().getManufacturer(context);
    }

    public static String getYoudaoAppSecret(Context context) {
        return config().getIpAddress(context);
    }

    public static String getTimestamp(Context context) {
        return String.valueOf(System.currentTimeMillis());
    }

    // ---- text ----

    public static List<String> getSourceTexts(List<OcrResultVO> list) {
        List<String> texts = new ArrayList<>();
        for (OcrResultVO vo : list) {
            texts.add(vo.getSourceStr());
        }
        return texts;
    }

    public static List<String> toSourceTexts(List<OcrResultVO> list) {
        return getSourceTexts(list);
    }

    public static List<String> toSourceTextList(List<OcrResultVO> list) {
        return getSourceTexts(list);
    }

    public static String[] getSourceStrings(List<OcrResultVO> list) {
        return getSourceTexts(list).toArray(new String[0]);
    }

    public static String joinSourceStrings(List<OcrResultVO> list, String separator) {
        return TextUtils.join(separator, getSourceTexts(list));
    }

    public static String joinLines(List<OcrResultVO> list, String separator) {
        return joinSourceStrings(list, separator);
    }

    /** Scripts written without spaces between words. */
    public static boolean isNoSpaceLanguage(String code) {
        return NO_SPACE.contains(code);
    }

    public static boolean isCjkLanguage(String code) {
        return VERTICAL.contains(code) || "Korean".equals(code);
    }

    /** Scripts that may be set in vertical columns. */
    public static boolean isVerticalLanguage(String code) {
        return VERTICAL.contains(code);
    }

    public static boolean isRtlLanguage(String code) {
        return RTL.contains(code);
    }

    public static boolean isPunctuation(String text) {
        return text.matches("[\\p{P}\\p{S}]+");
    }

    public static boolean isIgnorableChar(String text) {
        return isPunctuation(text);
    }

    /** Youdao v3 sign input: the text itself up to 20 chars, else first 10 + length + last 10. */
    public static String truncateForSign(String q) {
        int len = q.length();
        return len <= 20 ? q : q.substring(0, 10) + len + q.substring(len - 10);
    }

    /** Simplified Chinese is labelled with its region. */
    public static boolean needsRegionSuffix(LanguageVO vo) {
        return "Chinese".equals(vo.getCode());
    }

    /** The "Auto" entry: detection among Latin-script languages. */
    public static boolean isAutoLatin(LanguageVO vo) {
        return vo != null && "Auto".equals(vo.getCode());
    }

    public static boolean isAutoLatinLanguage(LanguageVO vo) {
        return isAutoLatin(vo);
    }

    public static boolean isLatinAutoLanguage(LanguageVO vo) {
        return isAutoLatin(vo);
    }

    public static boolean isAutoDetect(LanguageVO vo) {
        return isAutoLatin(vo);
    }

    /** Most recent first, at most 3, per side. */
    public static List<String> getRecentLanguages(Context context, boolean isSource) {
        String saved = MmkvCache.getInstance(context).getString(recentKey(isSource), null);
        return TextUtils.isEmpty(saved) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split(",")));
    }

    public static void persistLanguage(Context context, String code, boolean isSource) {
        List<String> codes = getRecentLanguages(context, isSource);
        codes.remove(code);
        codes.add(0, code);
        MmkvCache.getInstance(context).putString(recentKey(isSource), TextUtils.join(",", codes.subList(0, Math.min(3, codes.size()))));
    }

    private static String recentKey(boolean isSource) {
        return isSource ? "RECENT_SOURCE_LANGUAGES" : "RECENT_TARGET_LANGUAGES";
    }
}
