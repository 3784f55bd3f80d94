/*
 * Recognizes text in a bitmap through a Youdao OCR request and turns the returned regions into
 * OcrResultVO items for an OcrCallback. recognize first checks the requested language and the
 * stored app id and secret. It then waits for AppUtils to encode the bitmap, builds a signed
 * YoudaoOcrReq, and observes the response. Each region is shaped in one of three ways: comic mode
 * merges neighbouring regions into sentences, the isOcrDuanluoLineMode path keeps one result per
 * region, and the default path emits one result per line. When the language check, the
 * credentials, the service or the parsing fails, the same arguments go to delegateRecognize from
 * OcrEngineBase. The one exception is service error 206, which is reported straight to the
 * callback.
 */
package com.mg.translation.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.mg.base.AppUtils;
import com.mg.base.HashUtils;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.http.ocr.BaiduOcrApi;
import com.mg.translation.http.req.YoudaoOcrReq;
import com.mg.translation.http.result.YoudaoOcrResult;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateUtils;
import com.mg.translation.utils.YoudaoRegionComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * OCR engine identified by type 9. It keeps a lazily built language table and one results list
 * that every response reuses.
 */
public class YoudaoOcrEngine extends OcrEngineBase{

    /**
     * Used for string resources, stored credentials, mode flags and error reports. It is also
     * passed on to delegateRecognize.
     */
    private final Context context;
    /**
     * Stays null until getLanguages first runs initLanguages.
     */
    private List<LanguageVO> languages;

    /**
     * Cleared and refilled on every successful response, and the same instance is handed to the
     * callback. A caller that keeps the list will see it change when the next response arrives.
     */
    private List<OcrResultVO> results;

    /**
     * Only stores the context and creates the results list; the language table is built later, on
     * demand.
     */
    public YoudaoOcrEngine(Context context) {
        this.context = context;
        results = new ArrayList<>();
    }
    @Override
    public List<LanguageVO> getLanguages() {
        // Builds the table on first use only, so later calls return the same list instance.
        if (languages == null){
            initLanguages();
        }
        return languages;
    }
    /**
     * Fills the table in a fixed order. Only the Auto and Tigrinya entries pass the explicit index
     * 9, the same value getOcrType returns. recognize lets a request through only when the entry's
     * index is -1 or equal to getOcrType.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        // The first entry carries the code "auto" and the five-argument form with index 9.
        languages.add(new LanguageVO("Auto", R.string.language_Auto_Identify,"auto",9,true));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian,"sq"));
        languages.add(new LanguageVO("Azerbaijani", R.string.language_Azerbaijani,"az"));
        languages.add(new LanguageVO("Basque ", R.string.language_Basque,"eu"));
        languages.add(new LanguageVO("Belarusian", R.string.language_Belarusian,"be"));
        languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian,"bs"));
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgaria,"bg"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan,"ca"));
        languages.add(new LanguageVO("Cebuano", R.string.language_Cebuano,"ceb"));
        languages.add(new LanguageVO("Chichewa", R.string.language_Chichewa,"ny"));
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese,"zh-CHS"));
        languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese,"zh-CHT"));
        languages.add(new LanguageVO("Corsican", R.string.language_Corsican,"co"));
        languages.add(new LanguageVO("Croatian", R.string.language_Croatian,"hr"));
        languages.add(new LanguageVO("Czech", R.string.language_Czech,"cs"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish,"da"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch,"nl"));
        languages.add(new LanguageVO("English", R.string.language_English,"en"));
        languages.add(new LanguageVO("Esperanto ", R.string.language_Esperanto,"eo"));
        languages.add(new LanguageVO("Estonian", R.string.language_Estonian,"et"));
        languages.add(new LanguageVO("Finnish", R.string.language_Finnish,"fi"));
        languages.add(new LanguageVO("French", R.string.language_French,"fr"));
        languages.add(new LanguageVO("Scottish_Gaelic", R.string.language_Scottish_Gaelic,"gd"));
        languages.add(new LanguageVO("Galician", R.string.language_Galician,"gl"));
        languages.add(new LanguageVO("German", R.string.language_German,"de"));
        languages.add(new LanguageVO("Haitian", R.string.language_Haitian,"ht"));
        languages.add(new LanguageVO("Hausa", R.string.language_Hausa,"ha"));
        languages.add(new LanguageVO("Hawaiian", R.string.language_Hawaiian,"haw"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi,"hi"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian,"hu"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic,"is"));
        languages.add(new LanguageVO("Igbo", R.string.language_Igbo,"ig"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian,"id"));
        languages.add(new LanguageVO("irish", R.string.language_Irish,"ga"));
        languages.add(new LanguageVO("Italian", R.string.language_Italian,"it"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese,"ja"));
        languages.add(new LanguageVO("Javanese", R.string.language_Javanese,"jw"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean,"ko"));
        languages.add(new LanguageVO("Kurdish", R.string.language_Kurdish,"ku"));
        languages.add(new LanguageVO("Latin", R.string.language_Latin,"la"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian,"lv"));
        languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian,"lt"));
        languages.add(new LanguageVO("Luxembourgish", R.string.language_Luxembourgish,"lb"));
        languages.add(new LanguageVO("Macedonian", R.string.language_Macedonian,"mk"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay,"ms"));
        languages.add(new LanguageVO("Maltese", R.string.language_Maltese,"mt"));
        languages.add(new LanguageVO("Maori", R.string.language_Maori,"mi"));
        languages.add(new LanguageVO("Marathi", R.string.language_Marathi,"mr"));
        languages.add(new LanguageVO("Mongolian ", R.string.language_Mongolian,"mn"));
        languages.add(new LanguageVO("Nepali", R.string.language_Nepali,"ne"));
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian,"no"));
        languages.add(new LanguageVO("Polish", R.string.language_Polish,"pl"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese,"pt"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian,"ro"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian,"ru",true));
        languages.add(new LanguageVO("Samoan", R.string.language_Samoan,"sm"));
        languages.add(new LanguageVO("Serbian", R.string.language_Serbian,"sr-Latn"));
        languages.add(new LanguageVO("Shona", R.string.language_Shona,"sn"));
        languages.add(new LanguageVO("Slovak", R.string.language_Slovak,"sk"));
        languages.add(new LanguageVO("Slovenian", R.string.language_Slovenian,"sl"));
        languages.add(new LanguageVO("Somali", R.string.language_Somali,"so"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish,"es"));
        languages.add(new LanguageVO("Sundanese", R.string.language_Sundanese,"su"));
        languages.add(new LanguageVO("Swahili", R.string.language_Swahili,"sw"));
        languages.add(new LanguageVO("Swedish", R.string.language_Swedish,"sv"));
        languages.add(new LanguageVO("Filipino", R.string.language_Filipino,"tl"));
        languages.add(new LanguageVO("Tajik", R.string.language_Tajik,"tg"));
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish,"tr"));
        languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian,"uk"));
        languages.add(new LanguageVO("Uzbek ", R.string.language_Uzbek,"uz"));
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese,"vi"));
        languages.add(new LanguageVO("Welsh", R.string.language_Welsh,"cy"));
        languages.add(new LanguageVO("Frisian", R.string.language_Frisian,"fy"));
        languages.add(new LanguageVO("Yoruba", R.string.language_Yoruba,"yo"));
        languages.add(new LanguageVO("Zulu", R.string.language_Zulu,"zu"));
        languages.add(new LanguageVO("Hmong", R.string.language_Hmong,"hmn"));
        languages.add(new LanguageVO("Xhosa", R.string.language_Xhosa,"xh"));
        languages.add(new LanguageVO("Afrikaans", R.string.language_Afrikaans,"af",true));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic,"ar",true));
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgaria,"bg",true));
        languages.add(new LanguageVO("Bengali", R.string.language_Bengali,"bn",true));
        languages.add(new LanguageVO("Greek", R.string.language_Greek,"el",true));
        languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati,"gu",true));
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew,"he",true));
        languages.add(new LanguageVO("Krio", R.string.language_Krio,"ht",true));
        languages.add(new LanguageVO("Georgian", R.string.language_Georgian,"ka",true));
        languages.add(new LanguageVO("Khmer", R.string.language_Khmer,"km",true));
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada,"kn",true));
        languages.add(new LanguageVO("Kyrgyz", R.string.language_Kyrgyz,"ky",true));
        languages.add(new LanguageVO("Malayalam", R.string.language_Malayalam,"ml",true));
        languages.add(new LanguageVO("Burmese", R.string.language_Burmese,"my",true));
        languages.add(new LanguageVO("Punjabi", R.string.language_Punjabi,"pa",true));
        languages.add(new LanguageVO("Pashto", R.string.language_Pashto,"ps",true));
        languages.add(new LanguageVO("Kinyarwanda", R.string.language_Kinyarwanda,"rw",true));
        languages.add(new LanguageVO("Telugu", R.string.language_Telugu,"te",true));
        languages.add(new LanguageVO("Thai", R.string.language_Thai,"th",true));
        languages.add(new LanguageVO("Turkmen", R.string.language_Turkmen,"tk",true));
        languages.add(new LanguageVO("Urdu", R.string.language_Urdu,"ur",true));
        languages.add(new LanguageVO("Yiddish", R.string.language_Yiddish,"yi",true));
        // From Assamese to the end of the table, every entry carries the code "auto" instead of a
        // language code of its own.
        languages.add(new LanguageVO("Assamese", R.string.language_Assamese,"auto",true));
        languages.add(new LanguageVO("Amharic", R.string.language_Amharic,"auto",true));
        languages.add(new LanguageVO("Persian", R.string.language_Persian,"auto",true));
        languages.add(new LanguageVO("Sindhi", R.string.language_Sindhi,"auto",true));
        languages.add(new LanguageVO("Lao", R.string.language_Lao,"auto",true));
        languages.add(new LanguageVO("Tamil", R.string.language_Tamil,"auto",true));
        languages.add(new LanguageVO("Sinhala", R.string.language_Sinhala,"auto",true));
        languages.add(new LanguageVO("Armenian", R.string.language_Armenian,"auto",true));
        languages.add(new LanguageVO("Kazakh", R.string.language_Kazakh,"auto",true));
        languages.add(new LanguageVO("Aymara", R.string.language_Aymara,"auto",true));
        languages.add(new LanguageVO("Oromo", R.string.language_Oromo,"auto",true));
        languages.add(new LanguageVO("Bambara", R.string.language_Bambara,"auto",true));
        languages.add(new LanguageVO("Bhojpur", R.string.language_Bhojpur,"auto",true));
        languages.add(new LanguageVO("Tatar", R.string.language_Tatar,"auto",true));
        languages.add(new LanguageVO("Tigrinya", R.string.language_Tigrinya,"auto",9,true));
        languages.add(new LanguageVO("Dogri", R.string.language_Dogri,"auto",true));
        languages.add(new LanguageVO("Sanskrit", R.string.language_Sanskrit,"auto",true));
        languages.add(new LanguageVO("Konkani", R.string.language_Konkani,"auto",true));
        languages.add(new LanguageVO("Guarani", R.string.language_Guarani,"auto",true));
        // These four entries use the three-argument constructor, unlike their neighbours, which
        // pass true.
        languages.add(new LanguageVO("Quechua", R.string.language_Quechua,"auto"));
        languages.add(new LanguageVO("Lingala", R.string.language_Lingala,"auto"));
        languages.add(new LanguageVO("Luganda", R.string.language_Luganda,"auto"));
        languages.add(new LanguageVO("Malagasy", R.string.language_Malagasy,"auto"));
        languages.add(new LanguageVO("Maithili", R.string.language_Maithili,"auto",true));
        languages.add(new LanguageVO("Mizo", R.string.language_Mizo,"auto",true));
        languages.add(new LanguageVO("Sepedi", R.string.language_Sepedi,"auto",true));
        languages.add(new LanguageVO("Uyghur", R.string.language_Uyghur,"auto",true));
    }
    @Override
    public int getOcrType() {
        return 9;
    }
    @Override
    public void recognize(Bitmap bitmap, String lang, String tessLang, int mWidth, int mHeight, OcrCallback callback) {
        // The entry comes from findLanguageOrDefault in the base class. Its index decides whether
        // this engine handles the request.
        final LanguageVO languageVO = findLanguageOrDefault(lang);
        // Proceeds only when an entry exists and its index is -1 or 9. For example, an index of 9
        // or -1 continues, while an index of 3 is delegated. The delegation happens before the
        // error is reported.
        if (languageVO == null || (languageVO.getIndex() != -1 && languageVO.getIndex() != getOcrType())){
            delegateRecognize(context,bitmap, lang, tessLang, mWidth, mHeight, callback);
            ErrorReporter.getInstance().reportError(context,8001,"youdao  languageVO == null");
            return;
        }
        String youdaoAppId = TranslateUtils.getYoudaoAppId(context);
        String youdaoSecret = TranslateUtils.getYoudaoAppSecret(context);
        // An empty app id or an empty secret makes a signed request impossible, so the request is
        // delegated and reported with code 8003.
        if (TextUtils.isEmpty(youdaoAppId) || TextUtils.isEmpty(youdaoSecret)){
            delegateRecognize(context,bitmap, lang, tessLang, mWidth, mHeight, callback);
            ErrorReporter.getInstance().reportError(context,8003,"youdao  appid null");
            return;
        }
        // Runs once AppUtils.recognizeBitmapAccurateAsync delivers the encoded image as a string.
        // Everything from signing to result parsing happens inside this observer.
        final Observer<String> youdaoImageObserver = imgData->{
            final int count = imgData.length();
            // Debug output only: the encoded length and whether it exceeds a fixed threshold. The
            // value is not used again.
            Logger.logDebug("count:"+count+"\t"+(count > 1468006.4));
            final YoudaoOcrReq youdaoOcrReq = new YoudaoOcrReq();
            youdaoOcrReq.setImg(imgData);
            // salt and curtime come from two separate clock reads, in milliseconds and whole
            // seconds. For example, a clock of 5000123 ms gives salt "5000123" and curtime "5000".
            final String salt = String.valueOf(System.currentTimeMillis());
            final String curtime = String.valueOf(System.currentTimeMillis()/1000);
            // The signature covers this value from truncateForSign, while the request body carries
            // the full imgData.
            final String input = TranslateUtils.truncateForSign(imgData);
            youdaoOcrReq.setAppKey(youdaoAppId);
            youdaoOcrReq.setSalt(salt);
            youdaoOcrReq.setCurtime(curtime);
            // The signature hashes appId, input, salt, curtime and secret joined in exactly this
            // order, so reordering the parts changes the signature. The secret reaches the request
            // only through this hash; no setter receives it.
            youdaoOcrReq.setSign(HashUtils.hash(youdaoAppId + input + salt + curtime + youdaoSecret,null));
            // Fixed detect type string, sent unchanged with every request.
            final String detectType = "10012";
            youdaoOcrReq.setDetectType(detectType);
            // The service receives the entry's getName() value as the language type.
            youdaoOcrReq.setLangType(languageVO.getName());
            // Handles the OCR response. Any nonzero error code ends here without touching results.
            final Observer<YoudaoOcrResult> baiduOcrApiObserver = result -> {
                if (result.getErrorCode() != 0) {
                    // Only code 206 is reported to the caller through onError, using the
                    // time-error string. Every other nonzero code is delegated and reported with
                    // code 8001.
                    if (result.getErrorCode() == 206) {
                        callback.onError(206, context.getString(R.string.youdao_time_error_str));
                    } else {
                        delegateRecognize(context, bitmap, lang, tessLang, mWidth, mHeight, callback);
                        ErrorReporter.getInstance().reportError(context,8001,result.getErrorCode()+"\t"+result.getErrorMessage());
                    }
                    return;
                }
                final YoudaoOcrResult.Result body = result.getResult();
                if (results == null){
                    results = new ArrayList<>();
                }
                // Results from the previous response are dropped before the new ones are
                // collected.
                results.clear();
                // An empty or missing region list skips all parsing and ends at the onSuccess call
                // with null text below.
                if (body != null && body.getRegions() != null && !body.getRegions().isEmpty()){
                    // noSpaceLine decides whether joined text gets a separating space.
                    // isNeedXiaoxie decides whether text is lower-cased.
                    final boolean noSpaceLine = TranslateUtils.isNoSpaceLanguage(lang);
                    final boolean isNeedXiaoxie = AppUtils.isOcrXiaoxieLineMode(context);
                    final List<YoudaoOcrResult.Region> regions = body.getRegions();
                    try {
                        // The modes are checked in order: comic mode first, then
                        // isOcrDuanluoLineMode, then the per-line default. Only one of them runs
                        // per response.
                        if (AppUtils.isComicMode(context)){
                            int verCount=0;
                            // Counts regions whose dir is "v". The branch below decides whether
                            // the page is read as vertical text.
                            for (int i = 0, j = regions.size(); i < j; i++) {
                                final YoudaoOcrResult.Region item = regions.get(i);
                                if ("v".equals(item.getDir())){
                                    verCount++;
                                }
                            }
                            // The count is doubled so that the comparison with the region count
                            // is exact: at least half the regions must be vertical.
                            if (verCount * 2 >= regions.size()){//竖排超过一半  一句一句拼起来
                                // Sorts a copy, so the service's list keeps its order. The
                                // comparator decides which region seeds each merge, because only
                                // later regions in this order are merged into it.
                                final List<YoudaoOcrResult.Region> sortRegion = new ArrayList<>(regions);
                                Collections.sort(sortRegion,new YoudaoRegionComparator());
                                // Regions already merged into an earlier seed. When their own turn
                                // comes, they are not added again.
                                final List<YoudaoOcrResult.Region> addedItem = new ArrayList<>();
                                for (int i = 0, j = sortRegion.size(); i < j; i++) {
                                    final YoudaoOcrResult.Region item = sortRegion.get(i);
                                    final OcrResultVO itemVO = buildRegionResult(item,noSpaceLine,true, "v".equals(item.getDir()),isNeedXiaoxie);
                                    if (itemVO != null){
                                        Rect rect = new Rect();
                                        try {
                                            final String boundingBox = item.getBoundingBox();
                                            // A bounding box is a comma-separated list of at least
                                            // eight integers. Field 0 gives left, field 1 top,
                                            // field 2 right and field 7 bottom. A shorter list or
                                            // a non-numeric field throws, and the catch below
                                            // delegates the whole request.
                                            final String[] split = boundingBox.split(",");
                                            int left = Integer.parseInt(split[0]);
                                            int top = Integer.parseInt(split[1]);
                                            int right = Integer.parseInt(split[2]);
                                            int bottom = Integer.parseInt(split[7]);
                                            rect.set(left, top, right, bottom);
                                            itemVO.setRect(rect);
                                            itemVO.setOcrFlag(getOcrType());
                                            final int itemWidth = rect.width();
                                            final int itemHeight = rect.height();
                                            int linesCount = item.getLines().size();
                                            Logger.logDebug("left:"+rect.left+"\t"+itemVO.getSourceStr());
                                            itemVO.setLines(linesCount);
                                            // Vertical regions become merge seeds. Non-vertical
                                            // regions are added as they are, in the else branch.
                                            if (itemVO.isVerticalState()) {
                                                boolean needAddResult = true;
                                                // A region merged into an earlier seed still had its
                                                // VO built and its rect set above, but it is not
                                                // added to results.
                                                if (addedItem.contains(item)) {//已经添加过了
                                                    needAddResult = false;
                                                    Logger.logDebug("==已经添加=:\t");
                                                } else {//这里是单独的一行一行去处理
                                                    final String sourceStr = itemVO.getSourceStr();
                                                    //直接循环去计算高度是不是一样的
                                                    final int heightLimit = itemHeight * linesCount / sourceStr.length();
                                                    // This is the horizontal gap allowed between
                                                    // columns. For example, a width of 80 and 2 lines
                                                    // give 40.
                                                    final int widthLimit = itemWidth/linesCount;
                                                    StringBuilder newStr = new StringBuilder(itemVO.getSourceStr());
                                                    // Only regions after the seed in sorted order are
                                                    // candidates. Non-vertical candidates and candidates
                                                    // with null VOs are skipped.
                                                    for (int k = i+1; k < j; k++) {
                                                        final YoudaoOcrResult.Region itemx = sortRegion.get(k);
                                                        final OcrResultVO tempVO = buildRegionResult(itemx,noSpaceLine,true, "v".equals(itemx.getDir()),isNeedXiaoxie);
                                                        if (tempVO != null){
                                                            if (!tempVO.isVerticalState()){
                                                                Logger.logDebug("====对比的这个布局不是竖直 :");
                                                                continue;
                                                            }
                                                            final Rect rectx = new Rect();
                                                            final String boundingBoxx = itemx.getBoundingBox();
                                                            final String[] splitx = boundingBoxx.split(",");
                                                            int leftX = Integer.parseInt(splitx[0]);
                                                            int rightX = Integer.parseInt(splitx[2]);
                                                            int topX = Integer.parseInt(splitx[1]);
                                                            int bottomX = Integer.parseInt(splitx[7]);
                                                            rectx.set(leftX, topX, rightX, bottomX);
                                                            // top is the seed's current top, which may already
                                                            // have been widened by earlier merges. A candidate
                                                            // whose top differs by more than heightLimit is
                                                            // skipped.
                                                            int currentTop = Math.abs(topX - top);
                                                            if (currentTop >  heightLimit ){
                                                                Logger.logDebug("====高度不一致  返回:\ttopSpace:"+currentTop+"\t"+heightLimit);
                                                                continue;
                                                            }
                                                            // Measures from the candidate's left edge to the
                                                            // seed's current right edge. For example, a seed
                                                            // with right 540 and a candidate with left 560 gives
                                                            // 20, which is under a limit of 40, so they merge.
                                                            int currentLeft = Math.abs(leftX - right);
                                                            if (currentLeft < widthLimit){
                                                                linesCount+= itemx.getLines().size();
                                                                final String currentxStr = tempVO.getSourceStr();
                                                                // Each merged region's text goes in front of the
                                                                // text collected so far, so the last merged region
                                                                // reads first. Without noSpaceLine a space separates
                                                                // the joined parts.
                                                                if (noSpaceLine) {
                                                                    newStr.insert(0, currentxStr);
                                                                } else {
                                                                    newStr.insert(0, currentxStr + " ");
                                                                }
                                                                // Widens the seed's box to cover the candidate.
                                                                // Later candidates are then measured against the
                                                                // grown box, so a chain of columns can merge one
                                                                // after another.
                                                                left = Math.min(left,rectx.left);
                                                                right = Math.max(right,rectx.right);
                                                                top = Math.min(top,rectx.top);
                                                                bottom = Math.max(bottom,rectx.bottom);
                                                                rect.set(left,top,right,bottom);
                                                                // Recorded so that this candidate is not emitted as
                                                                // its own result when the outer loop reaches it.
                                                                addedItem.add(itemx);//把当前添加进去  这个也在符合条件中 才可以添加进去
                                                            }
                                                        }
                                                    }
                                                    // The merged text replaces the seed's text.
                                                    // linesCount now includes the lines of every merged
                                                    // candidate.
                                                    final String cha = newStr.toString();
                                                    itemVO.setSourceStr(cha);
                                                    Logger.logDebug("一行的结果:"+cha);
                                                }
                                                // Applies the final line count and the grown rect
                                                // before adding. The earlier setRect call passed the
                                                // same Rect instance, which was then widened.
                                                if (needAddResult){
                                                    itemVO.setLines(linesCount);
                                                    itemVO.setRect(rect);
                                                    itemVO.setOcrFlag(getOcrType());
                                                    results.add(itemVO);
                                                }
                                            }else {
                                                // Horizontal regions on a mostly vertical page get
                                                // no merging. They keep the text and box of their
                                                // single region.
                                                results.add(itemVO);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ErrorReporter.getInstance().reportError(context,8001,"error : "+e.toString()+"\t");
                                            delegateRecognize(context,bitmap, lang, tessLang, mWidth, mHeight, callback);
                                            ErrorReporter.getInstance().reportError(context,8001,"bottom : "+result.getErrorCode()+"\t"+result.getErrorMessage());
                                            return;
                                        }
                                    }
                                }
                                // Both lists are local, so clearing them affects only this
                                // response.
                                sortRegion.clear();
                                addedItem.clear();
                            }else {
                                // Regions already appended to an earlier region in this mostly
                                // horizontal path. Here the original service order is used, with
                                // no sorting.
                                final List<YoudaoOcrResult.Region> newRegions = new ArrayList<>();
                                for (int i = 0, j = regions.size(); i < j; i++) {
                                    YoudaoOcrResult.Region item = regions.get(i);
                                    final OcrResultVO itemVO = buildRegionResult(item,noSpaceLine,true, "v".equals(item.getDir()),isNeedXiaoxie);
                                    if (itemVO != null){
                                        Rect rect = new Rect();
                                        try {
                                            final String boundingBox = item.getBoundingBox();
                                            final String[] split = boundingBox.split(",");
                                            int left = Integer.parseInt(split[0]);
                                            int top = Integer.parseInt(split[1]);
                                            int right = Integer.parseInt(split[2]);
                                            int bottom = Integer.parseInt(split[7]);
                                            rect.set(left, top, right, bottom);
                                            itemVO.setRect(rect);
                                            itemVO.setOcrFlag(getOcrType());
                                            final int itemWidth = rect.width();
                                            final int itemHeight = rect.height();
                                            int linesCount = item.getLines().size();
                                            Logger.logDebug("left111:"+rect.left+"\t"+itemVO.getSourceStr());
                                            itemVO.setLines(linesCount);
                                            // A region already merged into an earlier one is
                                            // skipped entirely and never added to results.
                                            if (newRegions.contains(item)) {//已经添加过了
                                                continue;
                                            } else {//这里是单独的一行一行去处理
                                                // This is the allowed gap between one line block's
                                                // bottom and the next one's top. For example, a
                                                // height of 40 over 1 line gives 40.
                                                int heightLimit = itemHeight/linesCount;
                                                final String sourceStr = itemVO.getSourceStr();
                                                // This is the allowed left-edge misalignment. For
                                                // example, a width of 400, 1 line and 20 characters
                                                // give 400/1/20 = 20. Zero lines or an empty text
                                                // divides by zero and is caught below.
                                                final int widthLimit = itemWidth/linesCount/sourceStr.length();
                                                StringBuilder newStr = new StringBuilder(itemVO.getSourceStr());
                                                // Candidates are only the regions after this one in
                                                // the service's order.
                                                for (int k = i+1; k < j; k++) {
                                                    final YoudaoOcrResult.Region itemx = regions.get(k);
                                                    final OcrResultVO tempVO = buildRegionResult(itemx, noSpaceLine,true, "v".equals(itemx.getDir()),isNeedXiaoxie);
                                                    if (tempVO !=null){
                                                        // Candidates marked vertical are skipped.
                                                        if (tempVO.isVerticalState()){
                                                            Logger.logDebug("====对比的这个布局不是竖直 :");
                                                            continue;
                                                        }
                                                        final Rect rectx = new Rect();
                                                        final String boundingBoxx = itemx.getBoundingBox();
                                                        final String[] splitx = boundingBoxx.split(",");
                                                        final int lx = Integer.parseInt(splitx[0]);
                                                        final int rx = Integer.parseInt(splitx[2]);
                                                        final int tx = Integer.parseInt(splitx[1]);
                                                        final int bx = Integer.parseInt(splitx[7]);
                                                        rectx.set(lx, tx, rx, bx);
                                                        // Left edges must line up within widthLimit. left is
                                                        // the seed's current left, which shrinks as
                                                        // candidates with smaller left edges merge.
                                                        int widthSpace = Math.abs(lx - left);
                                                        if (widthSpace <=  widthLimit ){//留有一定的误差  就判定是当成一个句子
                                                            // The candidate's top must sit within heightLimit of
                                                            // the seed's current bottom. For example, a bottom
                                                            // of 200 and a top of 215 give 15, which is under 40
                                                            // and merges.
                                                            int topSpace = Math.abs(tx - bottom);
                                                            if (topSpace < heightLimit ){
                                                                linesCount+= itemx.getLines().size();
                                                                final String currentxStr = tempVO.getSourceStr();
                                                                if (noSpaceLine) {
                                                                    // Text appended in order, so the seed's text reads
                                                                    // first, unlike the vertical path, which prepends.
                                                                    newStr.append(currentxStr);
                                                                } else {
                                                                    newStr.append(" ").append(currentxStr);
                                                                }
                                                                // The union box grows, so the next candidate is
                                                                // compared against the new bottom. This lets stacked
                                                                // lines form one block.
                                                                left = Math.min(left,rectx.left);
                                                                right = Math.max(right,rectx.right);
                                                                top = Math.min(top,rectx.top);
                                                                bottom = Math.max(bottom,rectx.bottom);
                                                                rect.set(left,top,right,bottom);
                                                                // Keeps this candidate from being emitted again when
                                                                // the outer loop reaches it.
                                                                newRegions.add(itemx);//把当前添加进去  这个也在符合条件中 才可以添加进去
                                                            }
                                                        }
                                                    }
                                                }
                                                final String cha = newStr.toString();
                                                itemVO.setSourceStr(cha);
                                                Logger.logDebug("一行的结果:"+cha);
                                                // Each seed becomes exactly one result, with the
                                                // summed line count and the union box.
                                                itemVO.setLines(linesCount);
                                                itemVO.setRect(rect);
                                                itemVO.setOcrFlag(getOcrType());
                                                results.add(itemVO);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ErrorReporter.getInstance().reportError(context,8001,"error : "+e.toString()+"\t");
                                            delegateRecognize(context,bitmap, lang, tessLang, mWidth, mHeight, callback);
                                            ErrorReporter.getInstance().reportError(context,8001,"bottom : "+result.getErrorCode()+"\t"+result.getErrorMessage());
                                            return;
                                        }
                                    }
                                }
                                newRegions.clear();
                            }
                        }else if (AppUtils.isOcrDuanluoLineMode(context)){//段落处理
                            // One result per region with no merging. Parse errors here are not
                            // caught locally; they reach the outer catch, which delegates the
                            // whole request.
                            for (int i = 0, j = regions.size(); i < j; i++) {
                                final YoudaoOcrResult.Region item = regions.get(i);
                                final OcrResultVO itemVO = buildRegionResult(item,noSpaceLine, false,"v".equals(item.getDir()), isNeedXiaoxie);
                                if (itemVO != null){
                                    Rect rect = new Rect();
                                    final String boundingBox = item.getBoundingBox();
                                    final String[] split = boundingBox.split(",");
                                    int left = Integer.parseInt(split[0]);
                                    int top = Integer.parseInt(split[1]);
                                    int right = Integer.parseInt(split[2]);
                                    int bottom = Integer.parseInt(split[7]);
                                    rect.set(left, top, right, bottom);
                                    itemVO.setRect(rect);
                                    itemVO.setOcrFlag(getOcrType());
                                    results.add(itemVO);
                                }
                            }
                        }else {//一行一行的处理
                            // Default mode: every non-empty line of every region becomes its own
                            // result, using the line's own bounding box.
                            for (int i = 0, j = regions.size(); i < j; i++) {
                                final YoudaoOcrResult.Region item = regions.get(i);
                                final List<YoudaoOcrResult.Line> lines = item.getLines();
                                for (YoudaoOcrResult.Line aItem: lines){
                                    final String itemText = aItem.getText();
                                    if (TextUtils.isEmpty(itemText))continue;
                                    // With isNeedXiaoxie set, the text is lower-cased before any
                                    // length or punctuation test.
                                    final String sourceStr = isNeedXiaoxie ?itemText.toLowerCase():itemText;
                                    final OcrResultVO itemVO = new OcrResultVO();
                                    Rect rect = new Rect();
                                    final String boundingBox = aItem.getBoundingBox();
                                    final String[] split = boundingBox.split(",");
                                    int left = Integer.parseInt(split[0]);
                                    int top = Integer.parseInt(split[1]);
                                    int right = Integer.parseInt(split[2]);
                                    int bottom = Integer.parseInt(split[7]);
                                    rect.set(left, top, right, bottom);
                                    // A line counts as vertical when its box is taller than it is
                                    // wide and it holds more than one character. A single
                                    // character never counts as vertical.
                                    if (rect.width() < rect.height() && sourceStr.length() > 1){
                                        itemVO.setVerticalState(true);
                                    }
                                    itemVO.setRect(rect);
                                    itemVO.setOcrFlag(getOcrType());
                                    // The box is parsed before this check, so a lone punctuation
                                    // line with a bad box still throws. Lines made of a single
                                    // punctuation character are dropped here.
                                    if (sourceStr.length() == 1 && TranslateUtils.isPunctuation(sourceStr))continue;
                                    itemVO.setSourceStr(sourceStr);
                                    results.add(itemVO);
                                }
                            }
                        }
                        // Plain text for the callback: each result's text followed by a newline.
                        // For example, two results "a" and "b" give "a\nb\n".
                        final StringBuilder sb = new StringBuilder();
                        if (results != null){
                            for (OcrResultVO item: results){
                                sb.append(item.getSourceStr());
                                sb.append("\n");
                            }
                        }
                        // The same results instance is handed over. It is cleared the next time a
                        // successful response arrives.
                        callback.onSuccess(results, sb.toString(), bitmap, true, mWidth, mHeight,false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorReporter.getInstance().reportError(context,8001,"error : "+e.toString()+"\t");
                        delegateRecognize(context,bitmap, lang, tessLang, mWidth, mHeight, callback);
                        ErrorReporter.getInstance().reportError(context,8001,"bottom : "+result.getErrorCode()+"\t"+result.getErrorMessage());
                        return;
                    }
                }else {
                    // No regions: the callback gets the just-cleared, empty results list and null
                    // text.
                    callback.onSuccess(results,null, bitmap, true, mWidth,mHeight,false);
                }
            };
            // The request goes through BaiduOcrApi's requestYoudaoOcr, and its response is
            // observed by the handler above.
            BaiduOcrApi.getInstance().requestYoudaoOcr(youdaoOcrReq).observeForever(baiduOcrApiObserver);
        };
        // Starts the chain. Everything above runs only after this observable delivers the encoded
        // image.
        AppUtils.recognizeBitmapAccurateAsync(bitmap).observeForever(youdaoImageObserver);
    }
    /**
     * Joins a region's lines into one OcrResultVO with its line count, optional lower-casing and
     * the given vertical flag. It returns null for a lone punctuation character, and every caller
     * checks for that null.
     */
    public OcrResultVO buildRegionResult(YoudaoOcrResult.Region region, boolean noSpaceLine, boolean isMergedMode, boolean isVertical, boolean isNeedXiaoxie) {
        StringBuilder sb = new StringBuilder();
        final List<YoudaoOcrResult.Line> lines = region.getLines();
        final int items = lines.size();
        OcrResultVO itemVO = new OcrResultVO();
        for (YoudaoOcrResult.Line aItem: lines){
            final String itemText = aItem.getText();
            Logger.logDebug("文本:"+itemText);
            // Without noSpaceLine, a space goes before each line and trim removes the leading one.
            // For example, "Hello" and "world" give " Hello world" and then "Hello world". With
            // noSpaceLine, "ab" and "cd" give "abcd".
            if (noSpaceLine){
                sb.append(itemText);
            }else {
                sb.append(" ").append(itemText);
            }
        }
        itemVO.setLines(items);
        // Trim also drops whitespace the lines themselves start or end with, so a region of blank
        // lines yields an empty string rather than null.
        String originalStr = sb.toString().trim();
        originalStr = isNeedXiaoxie ?originalStr.toLowerCase():originalStr;
        itemVO.setSourceStr(originalStr);
        itemVO.setVerticalState(isVertical);
        // The punctuation test runs after lower-casing, on the final string. A region whose whole
        // text is one punctuation mark produces no result.
        if (originalStr.length() == 1 && TranslateUtils.isPunctuation(originalStr))return null;
        return itemVO;
    }
    @Override
    public void close() {

    }

    @Override
    public String getTypeName() {
        // Display name comes from a string resource, so it follows the context's locale.
        return context.getString(R.string.ocr_type_youdao);
    }
}
