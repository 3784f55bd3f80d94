/*
 * Recognizes and translates the text in a bitmap through the Baidu cloud OCR API, turning each
 * returned box into an OcrResultVO. recognize first resolves the source and target languages
 * against a lazily built list and reads the app id and key. Whenever a language, a credential or
 * the remote call fails, it hands the job to OcrEngineBase.delegateRecognize instead. On the main
 * path the bitmap is encoded to JPEG asynchronously and posted, and the parsed boxes are delivered
 * through OcrCallback.onSuccess.
 */
package com.mg.translation.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import com.mg.base.AesCipher;
import com.mg.base.AppUtils;
import com.mg.translation.R;
import com.mg.translation.http.ocr.BaiduOcrApi;
import com.mg.translation.http.req.BaiduOcrReq;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.BaiduOcrResultVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BaiduOcrProvider extends OcrEngineBase {
    private final Context context;
    /**
     * Built on the first getLanguages call and kept for the life of the provider.
     */
    private List<LanguageVO> languages;
    private List<OcrResultVO> results;

    public BaiduOcrProvider(Context context) {
        this.context = context;
        results = new ArrayList<>();
    }

    /**
     * Each entry pairs a display name and string resource with the service's language code. Order
     * matters because a lookup with useDefault falls back to index 0, which makes English the
     * default source.
     */
    private void initLanguages() {
        languages = new ArrayList<>();

        languages.add(new LanguageVO("English", R.string.language_English, "en"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "jp"));
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh"));

        languages.add(new LanguageVO("French", R.string.language_French, "fra"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "spa"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean, "kor"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageVO("German", R.string.language_German, "de"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish, "dan"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay, "may"));
        languages.add(new LanguageVO("Swedish", R.string.language_Swedish, "swe"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "rom"));
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageVO("Greek", R.string.language_Greek, "el"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
    }

    @Override
    public List<LanguageVO> getLanguages() {
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    @Override
    public int getOcrType() {
        return OcrFactory.OCR_BAIDU_CLOUD;
    }

    @Override
    public void close() {

    }

    @Override
    public void recognize(Bitmap bitmap, String from, String to, int originHeight, int originWidth, OcrCallback callback) {
        // getLanguages builds the list if it is absent, so it is not null here. An unknown source
        // name therefore falls back to the first entry (English) rather than returning null.
        LanguageVO fromVO = findLanguageOrDefault(from);
        if (fromVO == null) {
            delegateRecognize(context, bitmap, from, to, originHeight, originWidth, callback);
            return;
        }
        // A language whose index is set (not -1) and names another OCR type belongs to that
        // engine, so the job is forwarded.
        if (fromVO.getIndex() != -1 && fromVO.getIndex() != getOcrType()) {
            delegateRecognize(context, bitmap, from, to, originHeight, originWidth, callback);
            return;
        }

        // The target lookup has no default, so a target code missing from the list sends the work
        // to another engine.
        LanguageVO toVO = findLanguage(to, false);
        if (toVO == null) {
            delegateRecognize(context, bitmap, from, to, originHeight, originWidth, callback);
            return;
        }
        if (fromVO.getIndex() != -1 && fromVO.getIndex() != getOcrType()) {
            delegateRecognize(context, bitmap, from, to, originHeight, originWidth, callback);
            return;
        }

        // Both credentials must be present; otherwise no request is built.
        String appId = TranslateUtils.getAppId(context);
        String appKey = TranslateUtils.getAppKey(context);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            delegateRecognize(context, bitmap, from, to, originHeight, originWidth, callback);
            return;
        }
        if (!TextUtils.isEmpty(appKey)) {
            // The stored key is decrypted with AesCipher just before it goes into the request.
            appKey = new String(AesCipher.decrypt(appKey.getBytes()));
        }
        BaiduOcrReq baiduOcrReq = new BaiduOcrReq();
        baiduOcrReq.setFrom(fromVO.getName());
        baiduOcrReq.setTo(toVO.getName());
        baiduOcrReq.setAppid(appId);
        baiduOcrReq.setAppkey(appKey);
        Random random = new Random();
        // The salt is a random value from 0 to 99,999,999, set on each request.
        baiduOcrReq.setSalt(random.nextInt(100000000));



        // Both stages are observed with observeForever. The outer lambda runs when the JPEG bytes
        // are ready and the inner one when the API answers, so recognize returns before any
        // callback fires.
        AppUtils.bitmapToJpegBytesAsync(bitmap).observeForever(bytesBitmap -> {
            baiduOcrReq.setByteBitmap(bytesBitmap);
            BaiduOcrApi.getInstance().postOcr(baiduOcrReq).observeForever(baiduOcrResultResult -> {
                // With a null callback the response is dropped, including the fallback path.
                if (callback != null) {
                    if (baiduOcrResultResult.isSuccess()) {
                        BaiduOcrResultVO baiduOcrResultVO = baiduOcrResultResult.getData();
                        if (baiduOcrResultVO == null) {
                            callback.onError(-1, "error ");
                            return;
                        }
                        // A successful call with no data or no content items is reported as
                        // onError with code -1 rather than delegated.
                        if (baiduOcrResultVO.getContent() == null || baiduOcrResultVO.getContent().size() == 0) {
                            callback.onError(-1, "error ");
                            return;
                        }
                        List<BaiduOcrResultVO.BaiduOcrContent> contentList = baiduOcrResultVO.getContent();
                        if (results == null) {
                            results = new ArrayList<>();
                        }
                        // A new list is built for each response and passed to onSuccess.
                        results = new ArrayList<>();
                        for (BaiduOcrResultVO.BaiduOcrContent baiduOcrContent : contentList) {
                            OcrResultVO ocrResultVO = new OcrResultVO();
                            String rectStr = baiduOcrContent.getRect();
                            // Boxes with a missing or malformed rect are skipped, so the delivered
                            // list can be shorter than the content list, or even empty.
                            if (TextUtils.isEmpty(rectStr)) {
                                continue;
                            }
                            String[] str = rectStr.split(" ");
                            if (str.length != 4) {
                                continue;
                            }
                            try {
                                // The rect string is read as left, top, width, height. For
                                // example, "10 20 100 30" gives Rect(10, 20, 110, 50).
                                Rect rect = new Rect(Integer.parseInt(str[0]), Integer.parseInt(str[1]), Integer.parseInt(str[0]) + Integer.parseInt(str[2]), Integer.parseInt(str[1]) + Integer.parseInt(str[3]));
                                ocrResultVO.setRect(rect);
                                ocrResultVO.setOcrFlag(getOcrType());
                                ocrResultVO.setSourceStr(baiduOcrContent.getSrc());
                                ocrResultVO.setDestStr(baiduOcrContent.getDst());
                                int lineCount = baiduOcrContent.getLineCount();
                                // A box taller than it is wide, whose translation has more than
                                // one character, is marked vertical. For example, a 30x120 box
                                // with "ab" is vertical, but one with a single character is not.
                                if(rect.width() < rect.height()){
                                    if(baiduOcrContent.getDst() != null && baiduOcrContent.getDst().length() > 1){
                                        ocrResultVO.setVerticalState(true);
                                    }
                                }
                                ocrResultVO.setLines(lineCount);
                                results.add(ocrResultVO);
                            } catch (Exception e) {
                                // A non-numeric coordinate makes parseInt throw; that box is
                                // logged and skipped.
                                e.printStackTrace();
                                continue;
                            }

                        }
                        // sumSrc is passed as the raw text, and both boolean flags are false.
                        callback.onSuccess(results, baiduOcrResultVO.getSumSrc(),
                                bitmap, false, originHeight, originWidth,false);
                    } else {
                        // A failed API result is not reported here; the request falls through to
                        // the delegation chain.
                        delegateRecognize(context, bitmap, from, to, originHeight, originWidth, callback);
                    }
                }
            });
        });

    }

    @Override
    public String getTypeName() {
        return context.getString(R.string.ocr_type_baidu);
    }
}
