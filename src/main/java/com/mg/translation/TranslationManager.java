/*
 * Holds one process-wide pair of engines, an OCR engine and a translator, built from the flags
 * stored under "ocr_type" and "translate_type" (both default to 2), plus fixed lists of the
 * selectable OCR and translation types. Images go through translateImage, which checks the source
 * language, VIP status and target support before sending the bitmap to the current OCR engine or
 * to a temporary engine picked from the language's index. Text goes through translateText or
 * translateList, which mask a fixed phrase and may pass multi-line input to a list translator
 * while the current translator has type 2. The engines are created only in initEngines, so a
 * changed stored flag takes effect only after reload. The lookup helpers turn flags into list
 * positions by building a probe value object and calling indexOf.
 */
package com.mg.translation;

import app.translate.dispatch.TranslateCallback;
import app.translate.dispatch.Translator2;
import app.translate.dispatch.TranslatorFactory;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.mg.base.AppUtils;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.OcrCallback;
import com.mg.translation.ocr.OcrEngine;
import com.mg.translation.ocr.OcrFactory;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.ocr.vo.OcrTypeVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

public class TranslationManager {
    private final Context context;

    /**
     * Created on the first getInstance call; the context passed then is kept from that point on,
     * and contexts passed on later calls are ignored.
     */
    private static TranslationManager instance;
    /**
     * Replaced only by initEngines and closed by release; the references themselves stay set after
     * release until reload reassigns them.
     */
    private OcrEngine ocrEngine;
    private Translator2 translateEngine;

    private List<OcrTypeVO> ocrTypes;
    private List<TranslateTypeVO> translateTypes;//引擎类别
    /**
     * Same flags as translateTypes but with short fixed labels instead of localized names;
     * returned by getTranslateTypes(true) and getLabeledTranslateTypeByFlag.
     */
    private List<TranslateTypeVO> labeledTranslateTypes;

    public static TranslationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TranslationManager(context);
        }
        return instance;
    }

    private TranslationManager(Context context) {
        this.context = context;
        initEngines();
    }

    /**
     * The stored flags are read before the type lists and engines are built; a flag missing from
     * storage becomes 2, which is also the first entry of both lists.
     */
    private void initEngines() {
        int defOcr = MmkvCache.getInstance(context).getInt("ocr_type", 2);
        int defTrans = MmkvCache.getInstance(context).getInt("translate_type", 2);
        initOcrTypes();
        initTranslateTypes();
        ocrEngine = OcrFactory.create(context, defOcr);
        translateEngine = TranslatorFactory.create(context, defTrans);
    }

    /**
     * Order matters, because the lookup helpers fall back to position 0, which makes the flag-2
     * entry the default.
     */
    private void initOcrTypes() {
        ocrTypes = new ArrayList<>();
        ocrTypes.add(new OcrTypeVO(2, context.getString(R.string.name_googe_str)));
        ocrTypes.add(new OcrTypeVO(9, context.getString(R.string.name_youdao_str)));
        ocrTypes.add(new OcrTypeVO(1, context.getString(R.string.name_baidu_str)));
    }

    private void initTranslateTypes() {
        translateTypes = new ArrayList<>();
        translateTypes.add(new TranslateTypeVO(2, context.getString(R.string.name_googe_str), R.mipmap.goo));
        translateTypes.add(new TranslateTypeVO(3, context.getString(R.string.name_googe_offline_str), R.mipmap.goo));
        translateTypes.add(new TranslateTypeVO(1, context.getString(R.string.name_baidu_str), R.mipmap.baidu));

        translateTypes.add(new TranslateTypeVO(22, context.getString(R.string.name_youdao_str), R.mipmap.youdao));
        translateTypes.add(new TranslateTypeVO(43, context.getString(R.string.deepSeek_name), R.mipmap.deepseek, false));

        labeledTranslateTypes = new ArrayList<>();
        labeledTranslateTypes.add(new TranslateTypeVO(2, "G-通用翻译", R.mipmap.goo));
        labeledTranslateTypes.add(new TranslateTypeVO(3, "G-离线翻译", R.mipmap.goo));
        labeledTranslateTypes.add(new TranslateTypeVO(1, "B-常用翻译", R.mipmap.baidu));
        labeledTranslateTypes.add(new TranslateTypeVO(22, "Y-小众翻译", R.mipmap.youdao));
        labeledTranslateTypes.add(new TranslateTypeVO(43, "Ai-DS", R.mipmap.deepseek));

    }


    /**
     * Translates OCR results as a list; with engine type 2 a list translator is used when one is available.
     */
    public void translateList(String source, String target, List<OcrResultVO> resultVOS, TranslateCallback callBack) {
        // The channel check runs first; when it fails the callback gets -701 and nothing is
        // translated.
        if (AppUtils.isChannelEmpty(context)) {
            callBack.onError(-701, context.getString(R.string.service_sign_error_str));
            return;
        }
        // The OcrResultVO items are edited in place, so the caller's own list also sees the masked
        // text.
        if (resultVOS != null) {
            for (OcrResultVO ocrResultVO : resultVOS) {//将习近平替换成***
                if (ocrResultVO.getSourceStr().contains("习近平")) {
                    ocrResultVO.setSourceStr(ocrResultVO.getSourceStr().replace("习近平", "***"));
                }
            }
        }
        // A list translator is tried only for a non-empty list while the current engine is type 2;
        // when TranslateUtils returns null, control falls through to the current engine with the
        // same list.
        if (!(resultVOS == null || resultVOS.isEmpty()) && translateEngine.getType() == 2) {
            ListTranslateVO translateVO = new ListTranslateVO(resultVOS, source, target);
            ArrayList<Integer> indexArray = new ArrayList<>();
            Translator2 translateEngine2 = TranslateUtils.getListTranslator(context, source, target, indexArray);
            if (translateEngine2 != null) {
                Logger.logDebug("切換翻譯");
                translateEngine2.translate(translateVO, callBack);
                return;
            }
        }
        // Also reached for null or empty input, with the ListTranslateVO built from whatever
        // resultVOS holds.
        ListTranslateVO translateVO = new ListTranslateVO(resultVOS, source, target);
        translateEngine.translate(translateVO, callBack);
    }

    public void release() {
        if (ocrEngine != null) ocrEngine.close();
        if (translateEngine != null) translateEngine.close();
    }

    // Looks for another OCR engine that supports the language with a different index
    public OcrEngine findOcrEngine(String language, int type) {
        if(ocrTypes == null || ocrTypes.size() == 0){
            initOcrTypes();
        }
        if(ocrTypes== null || ocrTypes.size() == 0){
            return null;
        }
        boolean hasEngine = false;
        OcrEngine newOcrEngine = null;
        // indexOf looks for an entry equal to this probe, which is built from the code alone with
        // a placeholder index and text.
        LanguageVO languageVO = new LanguageVO(language,0,"");
        for (OcrTypeVO ocrTypeVO : ocrTypes) {
            newOcrEngine = OcrFactory.create(context, ocrTypeVO.getFlag());
            if (newOcrEngine.getLanguages()==null||newOcrEngine.getOcrType()==type) {
                newOcrEngine.close();
                continue;
            }
            int index = newOcrEngine.getLanguages().indexOf(languageVO);
            if (index != -1) {
                LanguageVO languageVO1 = newOcrEngine.getLanguages().get(index);
                if (languageVO1 != null && languageVO1.getIndex() != type) {
                    hasEngine = true;
                    newOcrEngine.setDisabled(true);
                    break;
                }
                newOcrEngine.close();
            } else {
                newOcrEngine.close();
                continue;
            }
        }
        // newOcrEngine still refers to the last engine created even when every candidate was
        // closed, so hasEngine decides whether anything is returned.
        if (!hasEngine) {
            return null;
        } else {
            return newOcrEngine;
        }
    }

    /**
     * An unknown flag yields the first labeled type (flag 2), not null; null is returned only for
     * an empty list.
     */
    public TranslateTypeVO getLabeledTranslateTypeByFlag(int flag) {
        if (labeledTranslateTypes == null || labeledTranslateTypes.isEmpty())
            return null;
        TranslateTypeVO ttv = new TranslateTypeVO(flag, "", -1);
        int index = labeledTranslateTypes.indexOf(ttv);
        if (index == -1) {
            index = 0;
        }
        return labeledTranslateTypes.get(index);
    }

    /**
     * These delegate to the current OCR engine, so their results change once reload switches
     * engines.
     */
    public int getOcrLanguageIndex(String code, boolean has) {
        return ocrEngine.indexOfLanguage(code, has);
    }

    public LanguageVO getOcrLanguage(String code) {
        return ocrEngine.findLanguageOrDefault(code);
    }

    public LanguageVO findOcrLanguage(String code, boolean has) {
        return ocrEngine.findLanguage(code, has);
    }

    public List<LanguageVO> getOcrLanguages() {
        return ocrEngine.getLanguages();
    }

    public List<OcrTypeVO> getOcrTypes() {
        return ocrTypes;
    }

    /**
     * Unlike findTranslateLanguage, the second argument is fixed to true.
     */
    public LanguageVO getTranslateLanguage(String code) {
        return translateEngine.findLanguage(code, true);
    }

    public LanguageVO findTranslateLanguage(String code, boolean has) {
        return translateEngine.findLanguage(code, has);
    }

    /**
     * Maps a flag to its list position; for example flag 9 gives 1, flag 1 gives 2, and an unknown
     * flag such as 5 gives 0, the same as flag 2.
     */
    public int getOcrTypeIndex(int type) {
        if (ocrTypes == null || ocrTypes.size() == 0)
            return 0;
        OcrTypeVO ocrTypeVO = new OcrTypeVO(type, "");
        int defOcr = ocrTypes.indexOf(ocrTypeVO);
        if (defOcr == -1) {
            return 0;
        } else {
            return defOcr;
        }
    }

    /**
     * Same lookup as getOcrTypeIndex, but returns the entry itself and logs the resolved position.
     */
    public OcrTypeVO getOcrTypeByFlag(int flag) {
        if (ocrTypes == null || ocrTypes.size() == 0)
            return null;
        OcrTypeVO ocrTypeVO = new OcrTypeVO(flag, "");
        int index = ocrTypes.indexOf(ocrTypeVO);
        if (index == -1) {
            index = 0;
        }
        OcrTypeVO vo = ocrTypes.get(index);
        Logger.logDebug("getOcrTypeVOByFlag===========:" + index + "\tflag:" + flag + "\t" + vo.getName() + "\t" + vo.getFlag());
        return vo;
    }
    /**
     * Same as getOcrTypeByFlag without the debug log.
     */
    public OcrTypeVO getOcrTypeOrFirst(int flag) {
        if (ocrTypes == null || ocrTypes.size() == 0)
            return null;
        OcrTypeVO ocrTypeVO = new OcrTypeVO(flag, "");
        int index = ocrTypes.indexOf(ocrTypeVO);
        if (index == -1) {
            index = 0;
        }
        OcrTypeVO vo = ocrTypes.get(index);
        return vo;
    }

    /**
     * With has true a missing code maps to position 0; with has false it stays -1, so the caller
     * can tell the code is absent. The current translator's language list is read on each call.
     */
    public int getTranslateLanguageIndex(String code, boolean has) {
        LanguageVO languageVO = new LanguageVO(code, 0, "");
        List<LanguageVO> list = getTranslateLanguages();
        int index = list.indexOf(languageVO);
        if(has&&index==-1){
            return 0;
        }else {
            return index;
        }
    }

    public List<LanguageVO> getTranslateLanguages() {
        return translateEngine.getLanguages();
    }

    /**
     * attach chooses the labeled list; otherwise the localized list is returned.
     */
    public List<TranslateTypeVO> getTranslateTypes(Boolean attach) {
        return attach ? labeledTranslateTypes : translateTypes;
    }

    public int getTranslateType() {
        return translateEngine.getType();
    }

    /**
     * Positions follow the order in initTranslateTypes: flag 2 gives 0, 3 gives 1, 1 gives 2, 22
     * gives 3, 43 gives 4, and any unknown flag gives 0.
     */
    public int getTranslateTypeIndex(int type) {
        if(translateTypes == null || translateTypes.size() == 0) return 0;
        TranslateTypeVO translateTypeVO = new TranslateTypeVO(type,"",-1);
        int defTrans = translateTypes.indexOf(translateTypeVO);
        if(defTrans == -1){
            return 0;
        }else{
            return defTrans;
        }
    }
    public TranslateTypeVO getTranslateTypeByFlag(int flag) {
        if(translateTypes == null || translateTypes.size() == 0) return null;
        TranslateTypeVO translateTypeVO = new TranslateTypeVO(flag,"",-1);
        int index = translateTypes.indexOf(translateTypeVO);
        if(index == -1){
            index = 0;
        }
        return translateTypes.get(index);
    }

    /**
     * Both stored flags are read again and the type lists rebuilt, so this is how a changed
     * "ocr_type" or "translate_type" setting reaches the engines.
     */
    public void reload() {
        release();
        initEngines();
    }

    public void translateImage(Bitmap bitmap, String source, String target, int x, int y, OcrCallback callback) {
        // Without a callback there is nowhere to report to, so nothing runs.
        if (callback == null) return;
        // Checks run in order: the source must resolve (else -100), a language flagged selected
        // needs a VIP user (else -301), and the target must be known to the translator.
        LanguageVO languageVO = ocrEngine.findLanguageOrDefault(source);
        if (languageVO == null) {
            callback.onError(-100, "error");
            return;
        }
        if (languageVO.isSelected()) {
            if(!TranslateUtils.isVipUser(context)) {
                callback.onError(-301, context.getString(R.string.vip_sub_tip_str));
                return;
            }
        }
        // A missing target gives -301 with the free-version message for translator type 21, and
        // -101 for any other translator.
        if (translateEngine.findLanguage(target, false) == null) {
            if (translateEngine.getType() == 21) {
                callback.onError(-301, context.getString(R.string.translate_free_error));
                return;
            }
            callback.onError(-101, "error");
            return;
        }

        // Route the image to the OCR engine matching the language's index
        if (languageVO.isEnabled()) {
            // The enabled check comes first, so an enabled language always goes to engine type 5,
            // whatever its index. That engine holds its own recognizer, so it is closed once it
            // reports.
            OcrEngine newOcrEngine = OcrFactory.create(context, 5);
            newOcrEngine.recognize(bitmap, source, target, x, y, new OcrCallback() {
                @Override
                public void onSuccess(List<OcrResultVO> result, String rawResult, Bitmap resultBitmap, boolean online, int originHeight, int originWidth, boolean needCheck) {
                    newOcrEngine.close();
                    callback.onSuccess(result, rawResult, resultBitmap, online, originHeight, originWidth, needCheck);
                }

                @Override
                public void onFailure(int code, String msg) {
                    newOcrEngine.close();
                    callback.onFailure(code, msg);
                }

                @Override
                public void onError(int code, String msg) {
                    newOcrEngine.close();
                    callback.onError(code, msg);
                }
            });
            return;
        }
        // For index 1, 8 or 9 a new engine of that type is created unless the current engine
        // already has it; for example, index 9 with current type 2 goes to a new type-9 engine,
        // while index 9 with current type 9 falls through to ocrEngine.
        if (languageVO.getIndex() == 1 && ocrEngine.getOcrType() != 1) {
            OcrEngine newOcrEngine = OcrFactory.create(context, 1);
            newOcrEngine.recognize(bitmap, source, target, x, y, callback);
            return;
        }
        if (languageVO.getIndex() == 8 && ocrEngine.getOcrType() != 8) {
            Logger.logDebug("===使用百度");
            OcrEngine newOcrEngine = OcrFactory.create(context, 8);
            newOcrEngine.recognize(bitmap, source, target, x, y, callback);
            return;
        }
        if (languageVO.getIndex() == 9 && ocrEngine.getOcrType() != 9) {
            Logger.logDebug("===使用youdao");
            OcrEngine newOcrEngine = OcrFactory.create(context, 9);
            newOcrEngine.recognize(bitmap, source, target, x, y, callback);
            return;
        }
        // Any other index, or an index that matches the current engine's type, uses the shared
        // engine.
        ocrEngine.recognize(bitmap, source, target, x, y, callback);
    }

    public void translateText(String text, String source, String target, TranslateCallback callback) {
        // Null or empty text succeeds at once with an untranslated BaseTranslateVO and never
        // reaches the channel check.
        if (TextUtils.isEmpty(text)) {
            BaseTranslateVO baseTranslateVO = new BaseTranslateVO(text, source, target);
            callback.onSuccess(baseTranslateVO,0,false);
            return;
        }
        if (AppUtils.isChannelEmpty(context)) {
            callback.onError(-701, context.getString(R.string.service_sign_error_str));
            return;
        }
        // text is non-null here because TextUtils.isEmpty returns true for null. Input that trims
        // to a prefix of the masked phrase is answered with *** directly; when the phrase occurs
        // inside longer text, text becomes the trimmed version with it masked, and otherwise the
        // untrimmed text is kept.
        if (text != null) {
            String textTemp = text.trim();
            if (textTemp.equals("习") || textTemp.equals("习近") || textTemp.equals("习近平")) {
                BaseTranslateVO baseTranslateVO = new BaseTranslateVO(text, source, target);
                baseTranslateVO.setTranslateResult("***");
                callback.onSuccess(baseTranslateVO,0,false);
                return;
            }
            if (textTemp.contains("习近平")) {
                text = textTemp.replace("习近平", "***");
            }
        }
        // Text with no newline is sent as one BaseTranslateVO; otherwise each line becomes an
        // OcrResultVO. For example "a\nb" gives two items, while "a\n" splits to one element
        // because split drops trailing empty strings, so it takes the single-item path.
        String[] strs = text.split("\n");
        if (strs.length <= 1) {
            translateEngine.translate(new BaseTranslateVO(text, source, target), callback);
        } else {
            List<OcrResultVO> resultVOS = new ArrayList<>();
            for (String str : strs) {
                OcrResultVO resultVO = new OcrResultVO();
                resultVO.setSourceStr(str);
                resultVOS.add(resultVO);
            }
            // Same type-2 list-translator attempt as in translateList, without the empty check,
            // since this branch always has at least two lines.
            if (translateEngine.getType() == 2) {
                ListTranslateVO translateVO = new ListTranslateVO(resultVOS, source, target);
                ArrayList<Integer> indexArray = new ArrayList<>();
                Translator2 translateEngine2 = TranslateUtils.getListTranslator(context, source, target, indexArray);
                if (translateEngine2 != null) {
                    translateEngine2.translate(translateVO, callback);
                    return;

                }
            }
            ListTranslateVO translateVO = new ListTranslateVO(resultVOS, source, target);
            translateEngine.translate(translateVO, callback);
        }
    }
}
