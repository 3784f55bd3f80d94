/*
 * Builds the Google-labelled translator, which sends each text to a remote service through a
 * shared HTTP client and reports back through a callback. The supported languages are built lazily
 * on the first getLanguages call. buildRequest uses that list to fill the target field of each
 * request. translate first rejects one stored key value, then sends list inputs straight to the
 * inherited dispatch and single items to translateSingle. translateSingle also falls back to
 * dispatch whenever its own request does not succeed.
 */
package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R.string;
import com.mg.translation.http.req.MohammedTranslateReq;
import com.mg.translation.http.tranlsate.TranslateHttpClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only a context and a lazily filled language list; no per-request state is kept between
 * calls, so one instance can serve repeated translate calls.
 */
public class GoogleTranslator6 extends DefaultTranslator {
    /**
     * Used to resolve string resources, read the stored key and start HTTP requests, so every
     * network and resource call depends on this reference.
     */
    private final Context context;
    /**
     * Stays null until the first getLanguages call, which fills it once through initLanguages.
     */
    private List<LanguageVO> languages;

    /**
     * Stores the context only; the language list is not built here, so creating the translator
     * stays cheap until languages are needed.
     */
    public GoogleTranslator6(Context context) {
        this.context = context;
    }

    /**
     * Replaces any existing list with a fresh ArrayList and appends entries in a fixed order,
     * which is the order getLanguages returns. Each entry pairs an English name, a string resource
     * id for display and the code sent with requests.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Afrikaans", string.language_Afrikaans, "af"));// 南非荷兰语
        languages.add(new LanguageVO("Albanian", string.language_Albanian, "sq"));// 阿尔巴尼亚语
        languages.add(new LanguageVO("Amharic", string.language_Amharic, "am"));// 阿姆哈拉语
        languages.add(new LanguageVO("Arabic", string.language_Arabic, "ar"));// 阿拉伯语
        languages.add(new LanguageVO("Armenian", string.language_Armenian, "hy"));// 亚美尼亚语
        languages.add(new LanguageVO("Assamese", string.language_Assamese, "as"));// 阿萨姆语
        languages.add(new LanguageVO("Aymara", string.language_Aymara, "ay"));// 艾马拉语
        languages.add(new LanguageVO("Azerbaijani", string.language_Azerbaijani, "az"));// 阿塞拜疆语
        languages.add(new LanguageVO("Bambara", string.language_Bambara, "bm"));// 班巴拉语
        languages.add(new LanguageVO("Basque ", string.language_Basque, "eu"));// 巴斯克语
        languages.add(new LanguageVO("Belarusian", string.language_Belarusian, "be"));// 白俄罗斯语
        languages.add(new LanguageVO("Bengali", string.language_Bengali, "bn"));// 孟加拉语
        languages.add(new LanguageVO("Bhojpuri", string.language_Bhojpuri, "bho"));// 博杰普尔语
        languages.add(new LanguageVO("Bosnian", string.language_Bosnian, "bs"));// 波斯尼亚语
        languages.add(new LanguageVO("Bulgaria", string.language_Bulgarian, "bg"));// 保加利亚语
        languages.add(new LanguageVO("Catalan", string.language_Catalan, "ca"));// 加泰罗尼亚语
        languages.add(new LanguageVO("Cebuano", string.language_Cebuano, "ceb"));// 宿务语
        // The two Chinese entries differ only by their region suffix, zh-CN and zh-TW, so both
        // scripts can be told apart in requests.
        languages.add(new LanguageVO("Chinese", string.language_Chinese, "zh-CN"));// 中文（简体）
        languages.add(new LanguageVO("Traditional_Chinese", string.language_Traditional_Chinese, "zh-TW"));// 中文（繁体）
        languages.add(new LanguageVO("Corsican", string.language_Corsican, "co"));// 科西嘉语
        languages.add(new LanguageVO("Croatian", string.language_Croatian, "hr"));// 克罗地亚语
        languages.add(new LanguageVO("Czech", string.language_Czech, "cs"));// 捷克语
        languages.add(new LanguageVO("Danish", string.language_Danish, "da"));// 丹麦语
        languages.add(new LanguageVO("Dhivehi", string.language_Dhivehi, "dv"));// 迪维希语
        languages.add(new LanguageVO("Dogri", string.language_Dogri, "doi"));// 多格拉语
        languages.add(new LanguageVO("Dutch", string.language_Dutch, "nl"));// 荷兰语
        languages.add(new LanguageVO("English", string.language_English, "en"));// 英语
        languages.add(new LanguageVO("Esperanto ", string.language_Esperanto, "eo"));// 世界语
        languages.add(new LanguageVO("Estonian", string.language_Estonian, "et"));// 爱沙尼亚语
        languages.add(new LanguageVO("Ewe", string.language_Ewe, "ee"));// 埃维语
        languages.add(new LanguageVO("Filipino", string.language_Filipino, "fil"));// 菲律宾语
        languages.add(new LanguageVO("Finnish", string.language_Finnish, "fi"));// 芬兰语
        languages.add(new LanguageVO("French", string.language_French, "fr"));// 法语
        languages.add(new LanguageVO("Frisian", string.language_Frisian, "fy"));// 弗里斯兰语
        languages.add(new LanguageVO("Galician", string.language_Galician, "gl"));// 加利西亚语
        languages.add(new LanguageVO("Georgian", string.language_Georgian, "ka"));// 格鲁吉亚语
        languages.add(new LanguageVO("German", string.language_German, "de"));// 德语
        languages.add(new LanguageVO("Greek", string.language_Greek, "el"));// 希腊语
        languages.add(new LanguageVO("Guarani", string.language_Guarani, "gn"));// 瓜拉尼语
        languages.add(new LanguageVO("Gujarati", string.language_Gujarati, "gu"));// 古吉拉特语
        languages.add(new LanguageVO("Haitian", string.language_Haitian, "ht"));// 海地（克里奥尔）语
        languages.add(new LanguageVO("Hausa", string.language_Hausa, "ha"));// 豪萨语
        languages.add(new LanguageVO("Hawaiian", string.language_Hawaiian, "haw"));// 夏威夷语
        languages.add(new LanguageVO("Hebrew", string.language_Hebrew, "he"));// 希伯来语
        languages.add(new LanguageVO("Hindi", string.language_Hindi, "hi"));// 印地语
        languages.add(new LanguageVO("Hmong", string.language_Hmong, "hmn"));// 苗语
        languages.add(new LanguageVO("Hungarian", string.language_Hungarian, "hu"));// 匈牙利语
        languages.add(new LanguageVO("Icelandic", string.language_Icelandic, "is"));// 冰岛语
        languages.add(new LanguageVO("Igbo", string.language_Igbo, "ig"));// 伊博语
        languages.add(new LanguageVO("Ilocano", string.language_Ilocano, "ilo"));// 伊洛伽诺语
        languages.add(new LanguageVO("Indonesian", string.language_Indonesian, "id"));// 印度尼西亚语
        languages.add(new LanguageVO("irish", string.language_Irish, "ga"));// 爱尔兰语
        languages.add(new LanguageVO("Italian", string.language_Italian, "it"));// 意大利语
        languages.add(new LanguageVO("Japanese", string.language_Japanese, "ja"));// 日语
        languages.add(new LanguageVO("Javanese", string.language_Javanese, "jv"));// 爪哇语
        languages.add(new LanguageVO("Kannada", string.language_Kannada, "kn"));// 卡纳达语
        languages.add(new LanguageVO("Kazakh", string.language_Kazakh, "KK"));// 哈萨克语
        languages.add(new LanguageVO("Khmer", string.language_Khmer, "km"));// 高棉语
        languages.add(new LanguageVO("Kinyarwanda", string.language_Kinyarwanda, "rw"));// 卢旺达语
        languages.add(new LanguageVO("Konkani", string.language_Konkani, "gom"));// 恭卡尼语
        languages.add(new LanguageVO("Korean", string.language_Korean, "ko"));// 韩语
        languages.add(new LanguageVO("Krio", string.language_Krio, "kri"));// 克里奥语
        // Kurdish is split into two entries with separate codes, ku and ckb, so each variant is a
        // distinct choice.
        languages.add(new LanguageVO("Kurdish", string.language_Kurdish, "ku"));// 库尔德语(库尔曼吉)
        languages.add(new LanguageVO("Sorani", string.language_Sorani, "ckb"));// 库尔德语(索拉尼)
        languages.add(new LanguageVO("Kyrgyz", string.language_Kyrgyz, "ky"));// 吉尔吉斯语
        languages.add(new LanguageVO("Lao", string.language_Lao, "lo"));// 老挝语
        languages.add(new LanguageVO("Latin", string.language_Latin, "la"));// 拉丁语
        languages.add(new LanguageVO("Latvian", string.language_Latvian, "lv"));// 拉脱维亚(列托)语
        languages.add(new LanguageVO("Lingala", string.language_Lingala, "ln"));// 林加拉语
        languages.add(new LanguageVO("Lithuanian", string.language_Lithuanian, "lt"));// 立陶宛语
        languages.add(new LanguageVO("Luganda", string.language_Luganda, "lg"));// 卢干达语
        languages.add(new LanguageVO("Luxembourgish", string.language_Luxembourgish, "lb"));// 卢森堡语
        languages.add(new LanguageVO("Macedonian", string.language_Macedonian, "mk"));// 马其顿语
        languages.add(new LanguageVO("Maithili", string.language_Maithili, "mai"));// 迈蒂利语
        languages.add(new LanguageVO("Malagasy", string.language_Malagasy, "mg"));// 马尔加什语
        languages.add(new LanguageVO("Malay", string.language_Malay, "ms"));// 马来语
        languages.add(new LanguageVO("Malayalam", string.language_Malayalam, "ml"));// 马拉亚拉姆语
        languages.add(new LanguageVO("Maltese", string.language_Maltese, "mt"));// 马耳他语
        languages.add(new LanguageVO("Maori", string.language_Maori, "mi"));// 毛利语
        languages.add(new LanguageVO("Marathi", string.language_Marathi, "mr"));// 马拉地语
        // This code carries a script subtag after the language part, unlike the plain two- or
        // three-letter codes used by most entries.
        languages.add(new LanguageVO("Meiteilon", string.language_Meiteilon, "mni-Mtei"));// 梅泰利语(曼尼普尔邦)
        languages.add(new LanguageVO("Mizo", string.language_Mizo, "lus"));// 米佐语
        languages.add(new LanguageVO("Mongolian ", string.language_Mongolian, "mn"));// 蒙古语
        languages.add(new LanguageVO("Burmese", string.language_Burmese, "my"));// 缅甸语
        languages.add(new LanguageVO("Nepali", string.language_Nepali, "ne"));// 尼泊尔语
        languages.add(new LanguageVO("Norwegian", string.language_Norwegian, "no"));// 挪威语
        languages.add(new LanguageVO("Chichewa", string.language_Chichewa, "ny"));// 齐切瓦语
        languages.add(new LanguageVO("Oriya", string.language_Oriya, "or"));// 奥里亚语
        languages.add(new LanguageVO("Oromo", string.language_Oromo, "om"));// 奥罗莫语
        languages.add(new LanguageVO("Pashto", string.language_Pashto, "ps"));// 普什图语
        languages.add(new LanguageVO("Persian", string.language_Persian, "fa"));// 波斯语
        languages.add(new LanguageVO("Polish", string.language_Polish, "pl"));// 波兰语
        languages.add(new LanguageVO("Portuguese", string.language_Portuguese, "pt"));// 葡萄牙语(葡萄牙，巴西)
        languages.add(new LanguageVO("Punjabi", string.language_Punjabi, "pa"));// 旁遮普语
        languages.add(new LanguageVO("Quechua", string.language_Quechua, "qu"));// 克丘亚语
        languages.add(new LanguageVO("Romanian", string.language_Romanian, "ro"));// 罗马尼亚语
        languages.add(new LanguageVO("Russian", string.language_Russian, "ru"));// 俄语
        languages.add(new LanguageVO("Samoan", string.language_Samoan, "sm"));// 萨摩亚语
        languages.add(new LanguageVO("Sanskrit", string.language_Sanskrit, "sa"));// 梵语
        languages.add(new LanguageVO("Gaelic", string.language_Gaelic, "gd"));// 苏格兰盖尔语
        languages.add(new LanguageVO("Sepedi", string.language_Sepedi, "nso"));// 北索托语
        languages.add(new LanguageVO("Serbian", string.language_Serbian, "sr"));// 塞尔维亚语
        languages.add(new LanguageVO("Southern_Sotho", string.language_Southern_Sotho, "st"));// 南索托语
        languages.add(new LanguageVO("Shona", string.language_Shona, "sn"));// 绍纳语
        languages.add(new LanguageVO("Sindhi", string.language_Sindhi, "sd"));// 信德语
        languages.add(new LanguageVO("Sinhala", string.language_Sinhala, "si"));// 僧伽罗语
        languages.add(new LanguageVO("Slovak", string.language_Slovak, "sk"));// 斯洛伐克语
        languages.add(new LanguageVO("Slovenian", string.language_Slovenian, "sl"));// 斯洛文尼亚语
        languages.add(new LanguageVO("Somali", string.language_Somali, "so"));// 索马里语
        languages.add(new LanguageVO("Spanish", string.language_Spanish, "es"));// 西班牙语
        languages.add(new LanguageVO("Sundanese", string.language_Sundanese, "su"));// 印尼巽他语
        languages.add(new LanguageVO("Swahili", string.language_Swahili, "sw"));// 斯瓦希里语
        languages.add(new LanguageVO("Swedish", string.language_Swedish, "sv"));// 瑞典语
        languages.add(new LanguageVO("Tagalog", string.language_Tagalog, "tl"));// 他加禄语
        languages.add(new LanguageVO("Tajik", string.language_Tajik, "tg"));// 塔吉克语
        languages.add(new LanguageVO("Tamil", string.language_Tamil, "ta"));// 泰米尔语
        languages.add(new LanguageVO("Tatar", string.language_Tatar, "tt"));// 鞑靼语
        languages.add(new LanguageVO("Telugu", string.language_Telugu, "te"));// 泰卢固语
        languages.add(new LanguageVO("Thai", string.language_Thai, "th"));// 泰语
        languages.add(new LanguageVO("Tigrinya", string.language_Tigrinya, "ti"));// 提格利尼亚语
        languages.add(new LanguageVO("Tsonga", string.language_Tsonga, "ts"));// 聪加语
        languages.add(new LanguageVO("Turkish", string.language_Turkish, "tr"));// 土耳其语
        languages.add(new LanguageVO("Turkmen", string.language_Turkmen, "tk"));// 土库曼语
        languages.add(new LanguageVO("Akan", string.language_Akan, "ak"));// 阿坎语
        languages.add(new LanguageVO("Ukrainian", string.language_Ukrainian, "uk"));// 乌克兰语
        languages.add(new LanguageVO("Urdu", string.language_Urdu, "ur"));// 乌尔都语
        languages.add(new LanguageVO("Uyghur", string.language_Uyghur, "ug"));// 维吾尔语
        languages.add(new LanguageVO("Uzbek ", string.language_Uzbek, "uz"));// 乌兹别克语
        languages.add(new LanguageVO("Vietnamese", string.language_Vietnamese, "vi"));// 越南语
        languages.add(new LanguageVO("Welsh", string.language_Welsh, "cy"));// 威尔士语
        languages.add(new LanguageVO("Xhosa", string.language_Xhosa, "xh"));// 科萨语
        languages.add(new LanguageVO("Yiddish", string.language_Yiddish, "yi"));// 意第绪语
        languages.add(new LanguageVO("Yoruba", string.language_Yoruba, "yo"));// 约鲁巴语
        languages.add(new LanguageVO("Zulu", string.language_Zulu, "zu"));// 祖鲁语
    }

    /**
     * Builds the list on the first call only; later calls return the same ArrayList instance, so
     * any change a caller makes to it is seen by every later caller and by buildRequest.
     */
    @Override
    public List<LanguageVO> getLanguages() {
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    /**
     * Reads the display name from resources on every call, so it follows the current locale of the
     * context.
     */
    @Override
    public String getName() {
        return context.getString(string.tranlsate_type_google);
    }

    /**
     * Left empty because this class opens nothing that must be released; requests are owned by the
     * shared HTTP client.
     */
    @Override
    public void close() {

    }

    /**
     * A null input or null callback ends the call silently, with no success or error reported.
     * Otherwise the key check runs before any work, so a rejected key never reaches the network.
     */
    @Override
    public void translate(BaseTranslateVO vo, TranslateCallback translateCallback) {
        if (translateCallback == null || vo == null) {
            return;
        }
        // a stored key equal to this value is reported as a key error
        boolean keyTips = "a7521".equals(TranslateUtils.getKey(context));
        if (keyTips) {
            translateCallback.onError(-99, context.getString(string.error_key_tips));
            return;
        }
        // List inputs skip translateSingle and go straight to the inherited dispatch; every other
        // input is handled here one item at a time.
        if (vo instanceof ListTranslateVO) {
            dispatch(context, (ListTranslateVO) vo, translateCallback);
        } else {
            translateSingle(vo, translateCallback);
        }
    }

    /**
     * Returns the constant 28, which is passed with each onSuccess call so the receiver can tell
     * which translator produced the result.
     */
    @Override
    public int getType() {
        return 28;
    }

    /**
     * The source language argument is ignored; only the text and the target are put into the
     * request.
     */
    @Override
    public BaseReq buildRequest(String text, String from, String to) {
        MohammedTranslateReq request = new MohammedTranslateReq();
        // Looks up the target code through the inherited findLanguage with a false flag. If no
        // entry is found, the request is sent without a target field rather than failing here.
        LanguageVO languageVO = findLanguage(to, false);
        if (languageVO != null) {
            request.setTo(languageVO.getName());
        }
        // The text is set whether or not a target was found, so a request is always returned,
        // never null.
        request.setText(text);
        return request;
    }

    /**
     * Sends one request and reports through the callback. The input itself is updated with the
     * translated text, so the caller reads the result from the same object it passed in.
     */
    public void translateSingle(BaseTranslateVO vo,TranslateCallback translateCallback) {
        // Null or empty content is reported as a success straight away, with no request sent and
        // the result field left unchanged.
        if (TextUtils.isEmpty(vo.getContent())) {
            translateCallback.onSuccess(vo, getType(), false);
            return;
        }
        // Passes the source and target codes from the input; buildRequest uses only the target.
        BaseReq request = buildRequest(vo.getContent(), vo.getSourceCountry(), vo.getToCountry());
        // observeForever attaches the observer without any lifecycle owner, so it runs whenever
        // the client posts a result, even when no screen is active.
        TranslateHttpClient.getInstance().requestTranslate(context, request).observeForever((result) -> {
            boolean success = false;
            // A null result and a result that is not successful are treated the same way: success
            // stays false and the fallback below runs.
            if (result != null) {
                if (result.isSuccess()) {
                    vo.setTranslateResult(result.getResponse());
                    success = true;
                }
            }
            // Success reports the translation at once. Any failure hands the same input and
            // callback to the inherited dispatch, so the caller gets one more attempt instead of
            // an error from this method.
            if (success) {
                translateCallback.onSuccess(vo, getType(), false);
            } else {
                dispatch(context, vo, translateCallback);
            }
        });
    }
}
