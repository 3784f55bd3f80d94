/*
 * Resolves per-application values by comparing Context.getPackageName() against fixed application
 * ids, and returns fully qualified activity class names for the ad, purchase, main, image and
 * settings screens. It also checks for a language data file under the app's external files
 * directory and strips punctuation and whitespace from text. It masks text that matches a shared
 * static list of regex patterns, either in one string or in place in each OCR result's destination
 * text. The routing methods differ in their fallback: the ad, buy and settings lookups return a
 * default class name, while the main and image lookups return null for an unknown package.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.text.TextUtils;

import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppRouteUtils {

    /**
     * Public, static and mutable: every masking call reads it in insertion order, and anything
     * added to it changes all later masking. Each entry is treated as a regular expression, not as
     * literal text.
     */
    public static List<String> sensitiveWords = new ArrayList<>();

    static {
        // The three-character entry is added before its two-character prefix. Because replacement
        // runs in list order, a full match becomes a single *** rather than *** followed by the
        // leftover character.
        sensitiveWords.add("习近平");
        sensitiveWords.add("习近");
        // The (?i) flag makes these two patterns match regardless of letter case; the second
        // covers the form written without a space.
        sensitiveWords.add("(?i)Xi Jinping");
        sensitiveWords.add("(?i)xijinping");
    }

    /**
     * Each branch calls getPackageName() again; the first matching id wins, and any other id falls
     * through to the default after the chain.
     */
    public static String getAdActivity(Context context){
        if (context.getPackageName().equals("com.newmg.yurao.pro")){
            return "com.newmg.yurao.pro.ad.AdActivity";
        }else if (context.getPackageName().equals("com.mg.yurao.google")){
            return "com.mg.yurao.google.module.ad.module.ad.AdActivity";
        }else if (context.getPackageName().equals("com.mg.yurao")){
            return "com.mg.yurao.module.userinfo.task.TaskActivity";
        }else if (context.getPackageName().equals("com.mg.yurao.newhuawei")){
            return "com.mg.yurao.newhuawei.module.ad.module.ad.AdActivity";
        }else if (context.getPackageName().equals("com.screen.translate.google")){
            return "com.screen.translate.google.module.ad.module.ad.AdActivity";
        }else if (context.getPackageName().equals("com.subtitle.google")){
            return "com.subtitle.google.module.ad.AdActivity";
        }else if (context.getPackageName().equals("com.subtitle.voice")){
            return "com.subtitle.voice.google.module.userinfo.UserActivity";
        }else if (context.getPackageName().equals("com.mg.chat")){
            return "com.mg.chat.module.ad.AdActivity";
        }else if (context.getPackageName().equals("com.mg.chat.newhuawei")){
            return "com.mg.chat.newhuawei.module.ad.AdActivity";
        }else if (context.getPackageName().equals("com.mg.subtitle.google")){
            return "com.mg.subtitle.google.module.userinfo.ad.AdActivity";
        }
        // Unknown ids get this name rather than null, so callers always receive a non-null string.
        return "com.screen.translate.google.module.userinfo.task.TaskActivity";
    }

    /**
     * Same lookup pattern as getAdActivity. A returned class name is not always under the matching
     * id's own prefix; for example, one id maps to a name under another id's package.
     */
    public static String getBuyActivity(Context context){
        if (context.getPackageName().equals("com.newmg.yurao.pro")){
            return "com.newmg.yurao.pro.module.buy.BuyActivity";
        }else if (context.getPackageName().equals("com.mg.yurao.google")){
            return "com.mg.yurao.google.module.userinfo.vip.VipActivity";
        }else if (context.getPackageName().equals("com.mg.yurao")){
            return "com.mg.yurao.module.userinfo.vip.VipActivity";
        }else if (context.getPackageName().equals("com.mg.yurao.newhuawei")){
            return "com.mg.yurao.newhuawei.module.userinfo.vip.VipActivity";
        }else if (context.getPackageName().equals("com.screen.translate.google")){
            return "com.screen.translate.google.module.userinfo.vip.VipActivity";
        }else if (context.getPackageName().equals("com.subtitle.google")){
            return "com.subtitle.google.module.userinfo.vip.VipActivity";
        }else if (context.getPackageName().equals("com.subtitle.voice")){
            return "com.subtitle.voice.google.module.userinfo.UserActivity";
        }else if (context.getPackageName().equals("com.mg.chat")){
            return "com.mg.chat.buy.BuyActivity";
        }else if (context.getPackageName().equals("com.mg.subtitle.google")){
            return "com.mg.subtitle.google.module.userinfo.vip.VipActivity";
        }else if (context.getPackageName().equals("com.mg.chat.newhuawei")){
            return "com.mg.chat.newhuawei.buy.BuyActivity";
        }else if (context.getPackageName().equals("com.hi.chat")){
            return "com.mg.chat.vip.VipActivity";
        }
        return "com.screen.translate.google.module.userinfo.vip.VipActivity";
    }

    /**
     * Unlike the ad, buy and settings lookups, an unknown package yields null here, so callers
     * must check the result before using it.
     */
    public static String getMainActivity(Context context){
        if (context.getPackageName().equals("com.mg.chat")){
            return "com.mg.chat.module.main.MainActivity";
        }else if (context.getPackageName().equals("com.mg.subtitle.google")){
            return "com.mg.subtitle.google.module.main.MainActivity";
        }else if (context.getPackageName().equals("com.mg.chat.newhuawei")){
            return "com.mg.chat.newhuawei.module.main.MainActivity";
        }else if (context.getPackageName().equals("com.subtitle.google")){
            return "com.mg.subtitle.module.main.MainActivity";
        }else if (context.getPackageName().equals("com.screen.translate.google")){
            return "com.screen.translate.google.module.main.MainActivity";
        }else if (context.getPackageName().equals("com.mg.yurao.newhuawei")){
            return "com.mg.yurao.newhuawei.module.main.MainActivity";
        }else if (context.getPackageName().equals("com.mg.yurao")){
            return "com.mg.yurao.module.main.MainActivity";
        }else if (context.getPackageName().equals("com.mg.yurao.google")){
            return "com.mg.yurao.google.module.main.MainActivity";
        }else if (context.getPackageName().equals("com.newmg.yurao.pro")){
            return "com.newmg.yurao.pro.module.main.MainActivity";
        }else if (context.getPackageName().equals("com.hi.chat")){
            return "com.mg.chat.module.main.MainActivity";
        }
        return null;
    }

    /**
     * Also returns null for any id not listed, including several ids that getAdActivity and
     * getBuyActivity recognise.
     */
    public static String getImageActivity(Context context){
        if (context.getPackageName().equals("com.mg.chat")){
            return "com.mg.chat.module.image.ImageActivity";
        }else if (context.getPackageName().equals("com.mg.chat.newhuawei")){
            return "com.mg.chat.newhuawei.module.image.ImageActivity";
        }else if (context.getPackageName().equals("com.screen.translate.google")){
            return "com.screen.translate.google.module.image.ImageActivity";
        }else if (context.getPackageName().equals("com.mg.yurao.newhuawei")){
            return "com.mg.yurao.newhuawei.module.image.ImageActivity";
        }else if (context.getPackageName().equals("com.mg.yurao.google")){
            return "com.mg.yurao.google.module.image.ImageActivity";
        }else if (context.getPackageName().equals("com.mg.yurao")){
            return "com.mg.yurao.module.image.ImageActivity";
        }else if (context.getPackageName().equals("com.newmg.yurao.pro")){
            return "com.newmg.yurao.pro.module.image.ImageActivity";
        }else if (context.getPackageName().equals("com.hi.chat")){
            return "com.mg.chat.module.image.ImageActivity";
        }
        return null;
    }

    /**
     * For one id this returns the same user activity name that getAdActivity and getBuyActivity
     * give it; unknown ids fall back to a default settings name.
     */
    public static String getSettingsActivity(Context context){
        if (context.getPackageName().equals("com.newmg.yurao.pro")){
            return "com.newmg.yurao.pro.setting.SettingsActivity";
        }else if (context.getPackageName().equals("com.mg.yurao.google")){
            return "com.mg.yurao.google.module.setting.SettingsActivity";
        }else if (context.getPackageName().equals("com.mg.yurao")){
            return "com.mg.yurao.module.setting.SettingsActivity";
        }else if (context.getPackageName().equals("com.mg.yurao.newhuawei")){
            return "com.mg.yurao.newhuawei.setting.SettingsActivity";
        }else if (context.getPackageName().equals("com.screen.translate.google")){
            return "com.screen.translate.google.module.setting.SettingsActivity";
        }else if (context.getPackageName().equals("com.subtitle.google")){
            return "com.subtitle.google.module.setting.SettingsActivity";
        }else if (context.getPackageName().equals("com.subtitle.voice")){
            return "com.subtitle.voice.google.module.userinfo.UserActivity";
        }else if (context.getPackageName().equals("com.mg.subtitle.google")){
            return "com.mg.subtitle.google.module.setting.SettingsActivity";
        }
        return "com.screen.translate.google.module.setting.SettingsActivity";
    }

    /**
     * Returns whether a Tesseract-style data file exists for the language. For a language whose
     * getName() is "eng", the path checked is <external files>/best/tessdata/eng.traineddata.
     */
    public static boolean hasTrainedData(Context context,LanguageVO languageVO){
        // 1. 通过应用内置私有目录获取模型路径
        File modelDir = context.getExternalFilesDir("best");
        // getExternalFilesDir can return null when shared storage is unavailable, and that case is
        // reported as no data.
        if (modelDir==null){
            return false;
        }
        // 2. 创建目录
        if (!modelDir.exists()) {
            // The directories are created as a side effect even though the result depends only on
            // the file, so a first call leaves an empty best/tessdata tree. The mkdirs results are
            // not checked; a failed creation simply makes exists() false below.
            modelDir.mkdirs();
        }
        File tessdataDir = new File(modelDir, "tessdata");
        if (!tessdataDir.exists()) {
            tessdataDir.mkdirs();
        }
        String dataName = String.format("%s.traineddata",languageVO.getName());
        File trainedFile = new File(tessdataDir,dataName);
        return trainedFile.exists();
    }

    /**
     * Removes punctuation, spaces, tabs and line breaks; null becomes an empty string rather than
     * null.
     */
    public static String stripPunctuation(String content){
        if (content != null){
            // The regex matches either one character from the class (ASCII punctuation, full-width
            // punctuation and a space) together with any whitespace after it, or a lone tab,
            // carriage return or newline, and every match is deleted. Tracing "Hi, there!": ", "
            // is one match and "!" another, giving "Hithere". Letters and digits are never in the
            // class, so "a.b 1" becomes "ab1".
            content = content.replaceAll("[\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。， 、？]\\s*|\t|\r|\n","");
        } else {
            content = "";
        }
        return content;
    }

    /**
     * Null or empty input is returned unchanged. Otherwise each pattern is applied with replaceAll
     * in list order, so the *** from an earlier replacement can stop a later pattern from matching
     * the same text.
     */
    public static String maskSensitiveWords(String originalText) {
        if (TextUtils.isEmpty(originalText)){
            return originalText;
        }
        String maskedText = originalText;
        for (String word : sensitiveWords) {
            // 使用 replaceAll 替换敏感词
            maskedText = maskedText.replaceAll(word, "***");
        }
        return maskedText;
    }


    /**
     * Mutates the given OcrResultVO objects by replacing their destination text, and returns the
     * same list instance, not a copy; null or empty lists are returned as they are.
     */
    public static List<OcrResultVO> maskOcrResults(List<OcrResultVO> ocrResultVOS){
        if (ocrResultVOS == null || ocrResultVOS.size()==0){
            return ocrResultVOS;
        }
        for (int index = 0;index < ocrResultVOS.size(); index ++){
            OcrResultVO result = ocrResultVOS.get(index);
            String text = result.getDestStr();
            // Results with null or empty destination text are skipped, so setDestStr is only ever
            // called with masked, non-empty text.
            if (TextUtils.isEmpty(text)){
                continue;
            }
            // Same ordered replacement as maskSensitiveWords, applied to each result.
            for (String word : sensitiveWords) {
                // 使用 replaceAll 替换敏感词
                text = text.replaceAll(word, "***");
            }
            result.setDestStr(text);
        }
        return ocrResultVOS;
    }
}
