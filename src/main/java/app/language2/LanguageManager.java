/*
 * Chooses one of three speech modes once, when the singleton is first built. The choice depends on
 * whether any activity handles the speech-recognition intent, on a ROM check, on whether one of
 * two listed packages provides that intent, and on a boolean stored in MmkvCache. The mode decides
 * which LanguageVO list getLanguages builds lazily on its first call: eleven common languages,
 * Chinese and English only, or the full list. indexOfLanguage and getLanguage look names up in
 * that list and can fall back to its first entry. Mode and list are cached, so an existing
 * instance ignores later changes to installed apps or the stored flag.
 */
package app.language2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.NetworkStateMonitor;
import com.mg.translation.R;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.utils.RomUtils;

import java.util.ArrayList;
import java.util.List;

public class LanguageManager {
    /**
     * Process-wide instance created by getInstance. It keeps the Context from the first call, so
     * later calls with other Contexts get this same object and that first Context.
     */
    @SuppressLint("StaticFieldLeak")
    private static LanguageManager instance;
    private final Context context;
    /**
     * Null until the first getLanguages call, then filled once by loadLanguages and never rebuilt.
     */
    private List<LanguageVO> languages;

    /**
     * Holds one of the SpeechMode constants. Every constructor branch assigns it, so getMode never
     * returns this initial 0.
     */
    private int mode = 0;

    private LanguageManager(Context context) {
        this.context = context;
        // Decision table. With no recognizer activity, the ROM check gives COMMON and anything
        // else gives CHINESE_ENGLISH. With a recognizer, the ROM check still wins first. After
        // that, a listed package gives ALL or CHINESE_ENGLISH depending on the stored flag, and no
        // listed package gives ALL.
        boolean hasRecognizerActivity=hasRecognizerActivity(context);
        if (hasRecognizerActivity) {
            // 是否有系统语音
            if  (RomUtils.isHuaweiOrHonor()) { //是华为或者荣耀手机
                mode=SpeechMode.MODE_COMMON_LANGUAGES;
                // Returning here skips the package query and the cache read.
                return;
            }
            // 是否安装了Google服务
            boolean hasGoogleRecognizer=hasGoogleRecognizer(context);
            if(hasGoogleRecognizer){
                MmkvCache cache = MmkvCache.getInstance(context);
                // Read only here, with a default of false, so a missing key counts as false. Later
                // writes to this key do not change the mode.
                boolean googleState = cache.getBoolean(NetworkStateMonitor.GOOGLE_STATE_KEY, false);
                if(googleState){
                    mode=SpeechMode.MODE_ALL_LANGUAGES;
                }else {
                    mode=SpeechMode.MODE_CHINESE_ENGLISH;
                }
            }else {
                mode=SpeechMode.MODE_ALL_LANGUAGES;
            }
        }else {
            if  (RomUtils.isHuaweiOrHonor()) { //是华为或者荣耀手机
                mode=SpeechMode.MODE_COMMON_LANGUAGES;
            }else {
               mode=SpeechMode.MODE_CHINESE_ENGLISH;
            }
        }
    }

    /**
     * Only the first caller's Context is used, and the mode is decided inside that first call.
     */
    public static LanguageManager getInstance(Context context) {
        if (instance == null) {
            instance = new LanguageManager(context);
        }
        return instance;
    }

    /**
     * Fills the list for the current mode. The mode branches return early, so only one of the
     * three lists is ever built. A language's position here is the index indexOfLanguage returns,
     * so inserting or reordering entries shifts every later index.
     */
    private void loadLanguages() {
        languages=new ArrayList<>();
        // Each entry takes a name, a string resource and two code strings. In this short list the
        // second code carries a region, such as en-US, and Turkish uses tr-TR for both codes.
        if(mode==SpeechMode.MODE_COMMON_LANGUAGES){
            languages.add(new LanguageVO("Chinese",R.string.language_Chinese,"zh-CN","zh-CN"));
            languages.add(new LanguageVO("English",R.string.language_English,"en","en-US"));
            languages.add(new LanguageVO("French",R.string.language_French,"fr","fr-FR"));
            languages.add(new LanguageVO("Spanish",R.string.language_Spanish,"es","es-ES"));
            languages.add(new LanguageVO("German",R.string.language_German,"de","de-DE"));
            languages.add(new LanguageVO("Russian",R.string.language_Russian,"ru","ru-RU"));
            languages.add(new LanguageVO("Italian",R.string.language_Italian,"it","it-IT"));
            languages.add(new LanguageVO("Thai",R.string.language_Thai,"th","th-TH"));
            languages.add(new LanguageVO("Malay",R.string.language_Malay,"ms","ms-MY"));
            languages.add(new LanguageVO("Filipino",R.string.language_Filipino,"fil","fil-PH"));
            languages.add(new LanguageVO("Turkish",R.string.language_Turkish,"tr-TR","tr-TR"));
            return;
        }
        // Two-entry list. A miss with defaultFirst falls back to Chinese here, as it does in the
        // common list.
        if(mode==SpeechMode.MODE_CHINESE_ENGLISH){
            languages.add(new LanguageVO("Chinese",R.string.language_Chinese,"zh-CN","zh-CN"));
            languages.add(new LanguageVO("English",R.string.language_English,"en","en-US"));
            return;
        }
        // Full list of 132 entries, mostly but not strictly alphabetical: Burmese follows
        // Mongolian and Akan follows Turkmen. Codes for the same name can differ from the short
        // lists. For example, English here is en and en, and German is de and de, rather than
        // en-US and de-DE.
        languages.add(new LanguageVO("Afrikaans", R.string.language_Afrikaans, "af", "af"));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian, "sq", "sq"));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ar", "ar"));
        languages.add(new LanguageVO("Armenian", R.string.language_Armenian, "hy", "hy"));
        languages.add(new LanguageVO("Assamese", R.string.language_Assamese, "as", "as"));// 针对阿萨姆邦
        languages.add(new LanguageVO("Aymara", R.string.language_Aymara, "ay", "ay"));
        languages.add(new LanguageVO("Azerbaijani", R.string.language_Azerbaijani, "az", "az"));
        languages.add(new LanguageVO("Bambara", R.string.language_Bambara, "bm", "bm"));
        languages.add(new LanguageVO("Basque ", R.string.language_Basque, "eu", "eu"));
        languages.add(new LanguageVO("Belarusian", R.string.language_Belarusian, "be", "be"));
        languages.add(new LanguageVO("Bengali", R.string.language_Bengali, "bn", "bn"));
        languages.add(new LanguageVO("Bhojpuri", R.string.language_Bhojpuri, "bho", "bho"));
        languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian, "bs", "bs"));
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgarian, "bg", "bg"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca", "ca"));
        languages.add(new LanguageVO("Cebuano", R.string.language_Cebuano, "ceb", "ceb"));
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh-CN", "zh-CN"));
        languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW", "zh-TW"));
        languages.add(new LanguageVO("Corsican", R.string.language_Corsican, "co", "co"));
        languages.add(new LanguageVO("Croatian", R.string.language_Croatian, "hr", "hr-HR"));
        languages.add(new LanguageVO("Czech", R.string.language_Czech, "cs", "cs-CZ"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish, "da", "da-DK"));
        languages.add(new LanguageVO("Dhivehi", R.string.language_Dhivehi, "dv", "dv"));// 迪维希语
        languages.add(new LanguageVO("Dogri", R.string.language_Dogri, "doi", "doi"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl", "nl-NL"));
        languages.add(new LanguageVO("English", R.string.language_English, "en", "en"));
        languages.add(new LanguageVO("Esperanto ", R.string.language_Esperanto, "eo", "eo"));
        languages.add(new LanguageVO("Estonian", R.string.language_Estonian, "et", "et-EE"));
        languages.add(new LanguageVO("Ewe", R.string.language_Ewe, "ee", "ee"));
        languages.add(new LanguageVO("Filipino", R.string.language_Filipino, "fil", "fil-PH"));
        languages.add(new LanguageVO("Finnish", R.string.language_Finnish, "fi", "fi-FI"));
        languages.add(new LanguageVO("French", R.string.language_French, "fr", "fr-FR"));
        languages.add(new LanguageVO("Frisian", R.string.language_Frisian, "fy", "fy"));// 弗里斯语
        languages.add(new LanguageVO("Galician", R.string.language_Galician, "gl", "gl-ES"));
        languages.add(new LanguageVO("Georgian", R.string.language_Georgian, "ka", "ka-GE"));
        languages.add(new LanguageVO("German", R.string.language_German, "de", "de"));
        languages.add(new LanguageVO("Greek", R.string.language_Greek, "el", "el-GR"));
        languages.add(new LanguageVO("Guarani", R.string.language_Guarani, "gn", "gn"));// 瓜拉尼语
        languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "gu", "gu-IN"));
        languages.add(new LanguageVO("Haitian", R.string.language_Haitian, "ht", "ht"));
        languages.add(new LanguageVO("Hausa", R.string.language_Hausa, "ha", "ha"));
        languages.add(new LanguageVO("Hawaiian", R.string.language_Hawaiian, "haw", "haw"));
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "he", "he-IL"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi", "hi-IN"));
        languages.add(new LanguageVO("Hmong", R.string.language_Hmong, "hmn", "hmn"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu", "hu-HU"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is", "is-IS"));
        languages.add(new LanguageVO("Igbo", R.string.language_Igbo, "ig", "ig"));// 伊博语
        languages.add(new LanguageVO("Ilocano", R.string.language_Ilocano, "ilo", "ilo"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id", "id-ID"));
        languages.add(new LanguageVO("irish", R.string.language_Irish, "ga", "ga"));
        languages.add(new LanguageVO("Italian", R.string.language_Italian, "it", "it-IT"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja", "ja-JP"));
        languages.add(new LanguageVO("Javanese", R.string.language_Javanese, "jv", "jv"));// 爪哇语
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada, "kn", "kn-IN"));
        languages.add(new LanguageVO("Kazakh", R.string.language_Kazakh, "kk", "kk-KZ"));
        languages.add(new LanguageVO("Khmer", R.string.language_Khmer, "km", "km-KH"));
        languages.add(new LanguageVO("Kinyarwanda", R.string.language_Kinyarwanda, "rw", "rw"));// 卢旺达语
        languages.add(new LanguageVO("Konkani", R.string.language_Konkani, "gom", "gom"));// 贡根语
        languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko", "ko-KR"));
        languages.add(new LanguageVO("Krio", R.string.language_Krio, "kri", "kri"));
        languages.add(new LanguageVO("Kurdish", R.string.language_Kurdish, "ku", "ku"));
        languages.add(new LanguageVO("Kyrgyz", R.string.language_Kyrgyz, "ky", "ky"));// 柯尔克孜语
        languages.add(new LanguageVO("Lao", R.string.language_Lao, "lo", "lo-LA"));
        languages.add(new LanguageVO("Latin", R.string.language_Latin, "la", "la"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv", "lv-LV"));
        languages.add(new LanguageVO("Lingala", R.string.language_Lingala, "ln", "ln"));// 林加拉语
        languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lt", "lt-LT"));
        languages.add(new LanguageVO("Luganda", R.string.language_Luganda, "lg", "lg"));// 卢干达语
        languages.add(new LanguageVO("Luxembourgish", R.string.language_Luxembourgish, "lb", "lb"));// 卢森堡
        languages.add(new LanguageVO("Macedonian", R.string.language_Macedonian, "mk", "mk"));
        languages.add(new LanguageVO("Maithili", R.string.language_Maithili, "mai", "mai"));// 迈蒂利语
        languages.add(new LanguageVO("Malagasy", R.string.language_Malagasy, "mg", "mg"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay, "ms", "ms-MY"));
        languages.add(new LanguageVO("Malayalam", R.string.language_Malayalam, "ml", "ml-IN"));
        languages.add(new LanguageVO("Maltese", R.string.language_Maltese, "mt", "mt"));
        languages.add(new LanguageVO("Maori", R.string.language_Maori, "mi", "mi"));
        languages.add(new LanguageVO("Marathi", R.string.language_Marathi, "mr", "mr-IN"));
        languages.add(new LanguageVO("Meiteilon", R.string.language_Meiteilon, "mni-Mtei", "mni-Mtei"));
        languages.add(new LanguageVO("Mizo", R.string.language_Mizo, "lus", "lus"));
        languages.add(new LanguageVO("Mongolian ", R.string.language_Mongolian, "mn", "mn"));
        languages.add(new LanguageVO("Burmese", R.string.language_Burmese, "my", "my"));
        languages.add(new LanguageVO("Nepali", R.string.language_Nepali, "ne", "ne"));
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "no", "no"));
        languages.add(new LanguageVO("Chichewa", R.string.language_Chichewa, "ny", "ny"));// 奇西瓦语
        languages.add(new LanguageVO("Oriya", R.string.language_Oriya, "or", "or"));// 奥里亚
        languages.add(new LanguageVO("Oromo", R.string.language_Oromo, "om", "om"));// 奥罗莫
        languages.add(new LanguageVO("Pashto", R.string.language_Pashto, "ps", "ps"));// 普什图
        languages.add(new LanguageVO("Persian", R.string.language_Persian, "fa", "fa"));
        languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl", "pl-PL"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Punjabi", R.string.language_Punjabi, "pa", "pa"));
        languages.add(new LanguageVO("Quechua", R.string.language_Quechua, "qu", "qu"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "ro", "ro-RO"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru", "ru-RU"));
        languages.add(new LanguageVO("Samoan", R.string.language_Samoan, "sm", "sm"));// 萨摩亚
        languages.add(new LanguageVO("Sanskrit", R.string.language_Sanskrit, "sa", "sa"));// 梵文
        languages.add(new LanguageVO("Gaelic", R.string.language_Gaelic, "gd", "gd"));// 苏格兰盖尔语
        languages.add(new LanguageVO("Sepedi", R.string.language_Sepedi, "nso", "nso"));// 塞佩迪语
        languages.add(new LanguageVO("Serbian", R.string.language_Serbian, "sr", "sr"));
        languages.add(new LanguageVO("Southern_Sotho", R.string.language_Southern_Sotho, "st", "st"));// 南部索托
        languages.add(new LanguageVO("Shona", R.string.language_Shona, "sn", "sn"));
        languages.add(new LanguageVO("Sindhi", R.string.language_Sindhi, "sd", "sd"));// 信德语
        languages.add(new LanguageVO("Sinhala", R.string.language_Sinhala, "si", "si-LK"));
        languages.add(new LanguageVO("Slovak", R.string.language_Slovak, "sk", "sk-SK"));
        languages.add(new LanguageVO("Slovenian", R.string.language_Slovenian, "sl", "sl-SI"));
        languages.add(new LanguageVO("Somali", R.string.language_Somali, "so", "so"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "es", "es-ES"));
        languages.add(new LanguageVO("Sundanese", R.string.language_Sundanese, "su", "su"));// 巽他语
        languages.add(new LanguageVO("Swahili", R.string.language_Swahili, "sw", "sw"));
        languages.add(new LanguageVO("Swedish", R.string.language_Swedish, "sv", "sv"));
        languages.add(new LanguageVO("Tagalog", R.string.language_Tagalog, "tl", "tl"));// 他加禄语
        languages.add(new LanguageVO("Tajik", R.string.language_Tajik, "tg", "tg"));// 塔吉克
        languages.add(new LanguageVO("Tamil", R.string.language_Tamil, "ta", "ta"));
        languages.add(new LanguageVO("Tatar", R.string.language_Tatar, "tt", "tt"));// 鞑靼
        languages.add(new LanguageVO("Telugu", R.string.language_Telugu, "te", "te"));
        languages.add(new LanguageVO("Thai", R.string.language_Thai, "th", "th"));
        languages.add(new LanguageVO("Tigrinya", R.string.language_Tigrinya, "ti", "ti"));// 提格里尼亚语
        languages.add(new LanguageVO("Tsonga", R.string.language_Tsonga, "ts", "ts"));// 聪加
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr", "tr"));
        languages.add(new LanguageVO("Turkmen", R.string.language_Turkmen, "tk", "tk"));// 土库曼语
        languages.add(new LanguageVO("Akan", R.string.language_Akan, "ak", "ak"));// 阿肯语
        languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "uk", "uk"));
        languages.add(new LanguageVO("Urdu", R.string.language_Urdu, "ur", "ur"));
        languages.add(new LanguageVO("Uyghur", R.string.language_Uyghur, "ug", "ug"));// 维吾尔语
        languages.add(new LanguageVO("Uzbek ", R.string.language_Uzbek, "uz", "uz"));
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi", "vi-VN"));
        languages.add(new LanguageVO("Welsh", R.string.language_Welsh, "cy", "cy"));
        languages.add(new LanguageVO("Xhosa", R.string.language_Xhosa, "xh", "xh"));// 科萨语
        languages.add(new LanguageVO("Yiddish", R.string.language_Yiddish, "yi", "yi"));
        languages.add(new LanguageVO("Yoruba", R.string.language_Yoruba, "yo", "yo"));
        languages.add(new LanguageVO("Zulu", R.string.language_Zulu, "zu", "zu"));// 祖鲁语
    }

    /**
     * Returns true when any activity answering ACTION_RECOGNIZE_SPEECH belongs to one of the two
     * package names below. An empty query result returns false.
     */
    private boolean hasGoogleRecognizer(Context context) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo app : apps) {
            String packageName = app.activityInfo.packageName;
            // Entries with a null package name are skipped rather than compared.
            if (packageName != null) {
                if (packageName.equals("com.google.android.googlequicksearchbox") // 标准Google应用
                        || packageName.equals("com.google.android.tts")) {        // 另一种可能的包名
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a probe LanguageVO from the name, a 0 resource and an empty code, and finds it with
     * List.indexOf, so a match depends on LanguageVO.equals. Example: in CHINESE_ENGLISH mode an
     * unknown name gives -1, or 0 (Chinese) when defaultFirst is true. On an empty list
     * defaultFirst still returns 0, which is not a valid position, so callers must check for
     * emptiness first, as getLanguage does.
     */
    public int indexOfLanguage(String language, boolean defaultFirst) {
        if(getLanguages()==null || getLanguages().isEmpty()){
            if(defaultFirst){
                return 0;
            }
            return -1;
        }
        LanguageVO vo = new LanguageVO(language, 0, "");
        int index=getLanguages().indexOf(vo);
        if(defaultFirst && index==-1){
            index=0;
        }
        return index;
    }
    /**
     * Returns the mode fixed in the constructor, which is always one of the three SpeechMode
     * constants.
     */
    public int getMode() {
        return mode;
    }
    /**
     * Returns null when the list is empty, or when the name is absent and defaultFirst is false.
     * Otherwise returns the entry at indexOfLanguage's position, which is the first entry when
     * defaultFirst covers a miss.
     */
    public LanguageVO getLanguage(String language,boolean defaultFirst) {
        if(getLanguages()==null || getLanguages().isEmpty()){
            return null;
        }
        int index=indexOfLanguage(language, defaultFirst);
        if(index==-1){
            return null;
        }
        return getLanguages().get(index);
    }
    /**
     * The first call triggers loadLanguages for the mode. Later calls return the same list object,
     * so any change a caller makes to it is seen by every later lookup.
     */
    public List<LanguageVO> getLanguages() {
        if (languages == null) loadLanguages();
        return languages;
    }
    /**
     * Returns true when at least one activity resolves the speech-recognition intent. A null query
     * result is treated as none.
     */
    private boolean hasRecognizerActivity(Context context) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        return activities != null && !activities.isEmpty();
    }
    private void logRecognizerApps(Context context) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo app : apps) {
            String packageName = app.activityInfo.packageName;
            if (packageName.equals(SpeechRecognizer.class.getPackage().getName())) {
                continue;
            }
            Logger.logDebug("语音识别应用 App: " + (String) app.loadLabel(pm) + " 包名: " + packageName);
        }
    }
}
