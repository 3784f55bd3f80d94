/*
 * Runs text recognition for one bitmap through a remote Baidu OCR service and turns the response
 * into OcrResultVO entries plus a newline-joined text for the OcrCallback. recognize reads a
 * cached access token, fetches and stores a new one first when none is cached, and then encodes
 * the image and picks one of four result builders from app settings and the language's flag. Each
 * builder sends the request, runs the reply through handleResultError, and then either groups
 * words into paragraph entries by the returned index lists or emits one entry per word result.
 * Failures go to the inherited delegateRecognize on the main thread, and a token error triggers at
 * most one token refresh per engine instance.
 */
package com.mg.translation.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.mg.base.AppUtils;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.translation.R;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.http.ocr.BaiduOcrApi;
import com.mg.translation.http.req.BaiduAiReq;
import com.mg.translation.http.req.GetAccessTokenReq;
import com.mg.translation.http.result.BaiDuOcrResult;
import com.mg.translation.http.result.BaiDuOcrResult.BaiduParagraphsResult;
import com.mg.translation.http.result.BaiDuOcrResult.Location;
import com.mg.translation.http.result.BaiDuOcrResult.WordsResult;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.BaiduWordsComparator;
import com.mg.translation.utils.TranslateUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tokenRequested and useDirection fields live on the instance, so every recognize call on the
 * same engine reads and writes them.
 */
public class BaiduOcrEngine extends OcrEngineBase {
    /**
     * Package-visible so that RetryRunnable can pass the engine's context to delegateRecognize.
     */
    final Context context;
    /**
     * Bound to the main looper, so fallbacks posted through it run delegateRecognize and error
     * reporting on the UI thread, whatever thread delivered the network result.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until the first getLanguages call fills it.
     */
    private List<LanguageVO> languages;

    public BaiduOcrEngine(Context context) {
        this.context = context;
    }

    /**
     * Builds 24 entries. The first ten use the three-argument LanguageVO constructor, and the last
     * fourteen pass an extra true flag. The third argument of each is the code this engine uses
     * for that language.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("English", R.string.language_English, "ENG"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "JAP"));
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "CHN_ENG"));
        languages.add(new LanguageVO("French", R.string.language_French, "FRE"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "SPA"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean, "KOR"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "POR"));
        languages.add(new LanguageVO("Italian", R.string.language_Italian, "ITA"));
        languages.add(new LanguageVO("German", R.string.language_German, "GER"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian, "RUS"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish, "DAN", true));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "DUT",true));
        languages.add(new LanguageVO("Malay", R.string.language_Malay, "MAL",true));
        languages.add(new LanguageVO("Swedish", R.string.language_Swedish, "SWE",true));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "IND",true));
        languages.add(new LanguageVO("Polish", R.string.language_Polish, "POL",true));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "ROM",true));
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "TUR",true));
        languages.add(new LanguageVO("Greek", R.string.language_Greek, "GRE",true));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "HUN",true));
        languages.add(new LanguageVO("Thai", R.string.language_Thai, "THA",true));
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "VIE",true));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ARA",true));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "HIN",true));

    }

    @Override
    public List<LanguageVO> getLanguages() {
        // The list is built lazily, on first request, and reused on every later call.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    @Override
    public int getOcrType() {
        // Every OcrResultVO built by the direction variants below carries this value as its
        // ocrFlag.
        return 1;
    }

    /**
     * Control flow: if no token is cached, take the token path, which calls back into recognize
     * once a token is stored. Otherwise, resolve the language, get the image string
     * asynchronously, and hand off to one of the four recognize* builders, which report through
     * callback.
     */
    @Override
    public void recognize(Bitmap bitmap,
                          String language, String configType,
                          int index,
                          int totalSize, OcrCallback callback) {
        // The token is shared through MmkvCache under the "accessToken" key, so it is reused
        // across calls until a token error leads handleResultError to request a new one.
        final String accessToken = MmkvCache.getInstance(context).getString("accessToken", null);
        if (TextUtils.isEmpty(accessToken)) {
            Logger.logDebug("需要初始化");
            requestTokenThenRecognize(bitmap, language, configType, index, totalSize, callback);
        } else {
            // A null result ends the call with error code -1 and sends no request.
            final LanguageVO languageEntity = findLanguageOrDefault(language);
            if (languageEntity == null) {
                callback.onError(-1, "error ");
                return;
            }

            // Everything below runs in the observer, so the request is built only after AppUtils
            // delivers the string for the bitmap.
            AppUtils.recognizeBitmapFastAsync(bitmap).observeForever(string -> {

                // This writes the shared field for every call, so overlapping calls on one engine
                // each overwrite the value the others read.
                useDirection = languageEntity.isSelected();
                BaiduAiReq baiduAiReq = new BaiduAiReq();
                baiduAiReq.setLanguageType(languageEntity.getName());
                try {
                    // UTF-8 is a charset every Java platform must support, so the catch branch is
                    // not reached in practice. If it were, the request would go out with no image
                    // set.
                    baiduAiReq.setImage(URLEncoder.encode(string, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                boolean append = false;
                // && binds tighter than ||, so this reads (not one-line mode AND show mode 0) OR
                // auto mode. For example, one-line mode on with auto mode on still gives append =
                // true.
                if (!AppUtils.isOcrOneLineMode(context) && AppUtils.getOcrResultShowMode(context).equals(0)
                        || AppUtils.isAutoMode(context)) {
                    append = true;
                }
                // For these three package names, append is forced to true whatever the settings
                // are.
                if (context.getPackageName().equals("com.mg.chat") || context.getPackageName().equals("com.mg.chat.newhuawei") || context.getPackageName().equals("com.hi.chat")) {
                    append = true;
                }
                // append decides whether the first boolean passed to recognizeText is true (the
                // WithDirection builders), and useDirection decides the second (the Paragraphs
                // builders). Only the WithDirection builders fill in rects, vertical state and
                // ocrFlag.
                if (append) {
                    if (useDirection) {
                        recognizeParagraphsWithDirection(bitmap, language, configType, index, totalSize, callback, baiduAiReq, accessToken);
                    } else {
                        recognizeLinesWithDirection(bitmap, language, configType, index, totalSize, callback, baiduAiReq, accessToken);
                    }
                } else {
                    if (useDirection) {
                        recognizeParagraphsPlain(bitmap, language, configType, index, totalSize, callback, baiduAiReq, accessToken);
                    } else {
                        recognizeLinesPlain(bitmap, language, configType, index, totalSize, callback, baiduAiReq, accessToken);
                    }
                }
            });


        }
    }



    @Override
    public String getTypeName() {
        return context.getString(R.string.ocr_type_baidu);
    }

    /**
     * Runs when no token is cached, or once after a token error. A good response stores the token
     * and re-enters recognize. Any other outcome ends in delegateRecognize.
     */
    private void requestTokenThenRecognize(final Bitmap bitmap, String sourceLanguage, String configType, final int index, final int totalSize, OcrCallback mainOcrCallback) {

        final String appId = TranslateUtils.getApiKey(context);
        final String appKey = TranslateUtils.getSecretKey(context);
        // Without both keys no token request is possible, so recognition falls back at once and an
        // error is reported.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            delegateRecognize(context, bitmap, sourceLanguage, configType, index, totalSize, mainOcrCallback);
            ErrorReporter.getInstance().reportError(context, 8003, "baidu ai  appid null");
            return;
        }
        GetAccessTokenReq getAccessTokenReq = new GetAccessTokenReq();
        getAccessTokenReq.setClientId(appId);
        getAccessTokenReq.setClientSecret(appKey);
        BaiduOcrApi.getInstance().getAccessToken(getAccessTokenReq).observeForever(getAccessTokenResult -> {
            // The flag is set as soon as any response arrives, successful or not. From then on,
            // handleResultError stops asking for new tokens on this instance.
            tokenRequested = true;
            if (getAccessTokenResult != null && getAccessTokenResult.isSuccess()) {
                MmkvCache.getInstance(context).putString("accessToken", getAccessTokenResult.getAccessToken());
                // Re-entering recognize now finds the stored token, so the else branch there runs
                // instead of requesting a token again.
                recognize(bitmap, sourceLanguage, configType, index, totalSize, mainOcrCallback);
            } else {
                // A null or failed token response falls back on the main thread through
                // RetryRunnable, which carries this call's arguments.
                mainHandler.post(new RetryRunnable(this, bitmap, sourceLanguage, configType, index, totalSize, mainOcrCallback));
            }
        });
    }


    /**
     * Returns true when it has taken charge of the result, whether by refreshing the token or by
     * posting a fallback, so the caller must stop. Returns false only for a non-null successful
     * result.
     */
    public boolean handleResultError(final Bitmap bitmap, String sourceLanguage, String configType, final int index, final int totalSize, OcrCallback mainOcrCallback, BaiDuOcrResult baiDuOcrResult) {
        // A null result means no usable response arrived. It falls back and reports an error
        // rather than giving an empty success.
        if (baiDuOcrResult == null) {
            mainHandler.post(() -> {
                delegateRecognize(context, bitmap, sourceLanguage, configType, index, totalSize, mainOcrCallback);
                ErrorReporter.getInstance().reportError(context, 8004, "baiDuOcrResult==null");
            });
            return true;
        }
        if (!baiDuOcrResult.isSuccess()) {
            // Token errors trigger a single token refresh
            if (baiDuOcrResult.getErrorCode() == 100 || baiDuOcrResult.getErrorCode() == 110 || baiDuOcrResult.getErrorCode() == 111) {
                // The guard means a token error that still occurs after a refresh falls through to
                // the fallback below. This stops a request → error → refresh cycle that would
                // otherwise repeat forever.
                if (!tokenRequested) {
                    requestTokenThenRecognize(bitmap, sourceLanguage, configType, index, totalSize, mainOcrCallback);
                    return true;
                }
            }

            mainHandler.post(() -> {
                delegateRecognize(context, bitmap, sourceLanguage, configType, index, totalSize, mainOcrCallback);
                ErrorReporter.getInstance().reportError(context, 8003, "baiDuOcrResult.getErrorCode():" + baiDuOcrResult.getErrorCode());
            });
            return true;
        }

        return false;
    }

    /**
     * Never reset after being set, so the one-refresh limit covers the whole life of the engine
     * instance, not just a single call.
     */
    private boolean tokenRequested = false;

    /**
     * Set in recognize from the language entity and read straight away to pick a builder.
     */
    private boolean useDirection = false;


    /**
     * Sends the request with both flags true, then builds entries with bounding rects and vertical
     * state, grouped by paragraph when isSuPaiMode or isDuanluoMode is set, or one per word result
     * otherwise.
     */
    public void recognizeParagraphsWithDirection(final Bitmap bitmap, String sourceLanguage, String configType, final int index, final int totalSize, OcrCallback mainOcrCallback, BaiduAiReq ocrRe, String accessToken) {

        BaiduOcrApi.getInstance().recognizeText(ocrRe, accessToken, true, true).observeForever(baiDuOcrResult -> {
            if (handleResultError(bitmap, sourceLanguage, configType, index, totalSize, mainOcrCallback, baiDuOcrResult)) {
                return;
            }


            List<WordsResult> wordsResults = baiDuOcrResult.getWordsResult();
            List<OcrResultVO> ocrResultVOS = new ArrayList<>();
            StringBuilder allFinalResultStringBuilder = new StringBuilder();
            // No recognized text is still a success: the callback gets an empty list and an empty
            // string.
            if (wordsResults == null || wordsResults.isEmpty()) {
                mainOcrCallback.onSuccess(ocrResultVOS, allFinalResultStringBuilder.toString(), bitmap, true, index, totalSize,false);
                return;
            }


            // When isNoSpaceLanguage is true, words are joined with no separator. Otherwise each
            // word is prefixed with a single space.
            boolean isHasSpace = TranslateUtils.isNoSpaceLanguage(sourceLanguage);
            boolean isDisplayXiaoxie = AppUtils.isOcrXiaoxieLineMode(context);
            boolean isSuPaiMode = AppUtils.isComicMode(context);
            boolean isDuanluoMode = AppUtils.isOcrDuanluoLineMode(context);
            // Each paragraph entry lists positions in wordsResults. Those words are collected,
            // merged into one rect and joined into one OcrResultVO.
            if (isSuPaiMode || isDuanluoMode) {
                List<BaiduParagraphsResult> baiduParagraphsResults = baiDuOcrResult.getParagraphsResult();
                int size = wordsResults.size();
                try {
                    WordsResult wordsResult;
                    // A null paragraph list throws here. The catch below then sends control to the
                    // per-word loop.
                    for (BaiduParagraphsResult baiduParagraphsResult : baiduParagraphsResults) {
                        int[] wordsPosition = baiduParagraphsResult.getWordsResultIdx();
                        if (wordsPosition == null) {
                            continue;
                        }

                        List<WordsResult> subWordsResults = new ArrayList<>();

                        int subSize = wordsPosition.length;
                        boolean isVerticalWriting = false;
                        for (int i = 0; i < subSize; i++) {
                            // Positions at or past the end of wordsResults are skipped. A negative
                            // position would throw and trigger the per-word fallback.
                            if (wordsPosition[i] < size) {
                                wordsResult = wordsResults.get(wordsPosition[i]);
                                String text = wordsResult.getWords();
                                if (TextUtils.isEmpty(text)) {
                                    continue;
                                }
                                Location location = wordsResult.getLocation();
                                // One word of two or more characters that is taller than it is
                                // wide marks the whole paragraph as vertical. For example, "ab" in
                                // a 20×80 box sets the flag.
                                if (text.length() > 1) {
                                    if (location.getWidth() < location.getHeight()) {
                                        isVerticalWriting = true;
                                    }
                                }
                                subWordsResults.add(wordsResult);
                            }

                        }
                        if (subWordsResults.size() == 0) {
                            continue;
                        }
                        Rect totalRect = null;
                        int realSubSize = subWordsResults.size();
                        // The words are reordered with BaiduWordsComparator only when there are at
                        // least two, the paragraph is vertical and isSuPaiMode is on. Otherwise
                        // they keep the order of the index list.
                        if (realSubSize > 1 && isVerticalWriting && isSuPaiMode) {
                            Collections.sort(subWordsResults, new BaiduWordsComparator());
                        }
                        OcrResultVO ocrResultVO = new OcrResultVO();
                        StringBuilder itemStringBuffer = new StringBuilder();
                        for (WordsResult subResult : subWordsResults) {
                            Location location = subResult.getLocation();
                            int left = location.getLeft();
                            int top = location.getTop();
                            int right = left + location.getWidth();
                            int bottom = top + location.getHeight();
                            Rect rect = new Rect(left, top, right, bottom);
                            // The first word's rect becomes the running bound, and each later rect
                            // widens it. For example, (10,10,50,30) then (5,40,60,70) gives
                            // (5,10,60,70).
                            if (totalRect == null) {
                                totalRect = rect;
                            } else {// 合并rect
                                if (totalRect.left > left) {
                                    totalRect.left = left;
                                }
                                if (totalRect.right < right) {
                                    totalRect.right = right;
                                }
                                if (totalRect.top > top) {
                                    totalRect.top = top;
                                }
                                if (totalRect.bottom < bottom) {
                                    totalRect.bottom = bottom;
                                }
                                totalRect.set(totalRect.left, totalRect.top, totalRect.right, totalRect.bottom);
                            }
                            String text = subResult.getWords();
                            if (isHasSpace) {
                                itemStringBuffer.append(text);
                            } else {
                                itemStringBuffer.append(" ").append(text);
                            }
                        }
                        // This string is not trimmed, unlike in recognizeLinesWithDirection. So
                        // when words are space-prefixed, the source string and the combined text
                        // start with a space.
                        String totalString = itemStringBuffer.toString();

                        if (TextUtils.isEmpty(totalString)) {
                            continue;
                        }
                        // When isDisplayXiaoxie is set, the joined string is lowercased before it
                        // is stored and added to the combined text.
                        if (isDisplayXiaoxie) {
                            totalString = totalString.toLowerCase();
                        }
                        ocrResultVO.setRect(totalRect);
                        ocrResultVO.setVerticalState(isVerticalWriting);
                        ocrResultVO.setSourceStr(totalString);
                        ocrResultVO.setOcrFlag(getOcrType());
                        allFinalResultStringBuilder.append(totalString).append("\n");
                        // Counts the non-empty words kept for this paragraph, for example 3 when
                        // three of its indexed words had text.
                        ocrResultVO.setLines(realSubSize);
                        Logger.logDebug("====total:" + ocrResultVO.getSourceStr() + "\tisVertical:" + isVerticalWriting);
                        ocrResultVOS.add(ocrResultVO);
                    }
                    // The result's word list is emptied after use. Nothing later should expect to
                    // read it from the response object.
                    wordsResults.clear();
                    mainOcrCallback.onSuccess(ocrResultVOS, allFinalResultStringBuilder.toString(), bitmap, true, index, totalSize,false);
                    return;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // One entry per word result with text. Each gets its own rect, ocrFlag, vertical flag
            // and optional lowercasing, and each text becomes one line of the combined string.
            for (WordsResult wordsResult : wordsResults) {
                String text = wordsResult.getWords();
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                if (isDisplayXiaoxie) {
                    text = text.toLowerCase();
                }
                OcrResultVO ocrResultVO = new OcrResultVO();
                Location location = wordsResult.getLocation();
                Rect rect = new Rect();
                rect.left = location.getLeft();
                rect.top = location.getTop();
                // The service gives left, top, width and height, so right and bottom are found by
                // adding. For example, left 10 plus width 40 gives right 50.
                rect.right = location.getWidth() + location.getLeft();
                rect.bottom = location.getHeight() + location.getTop();
                ocrResultVO.setRect(rect);
                ocrResultVO.setOcrFlag(getOcrType());
                ocrResultVO.setSourceStr(text);
                // This uses the same test as for paragraphs: more than one character in a box
                // narrower than it is tall.
                if (text.length() > 1) {
                    if (rect.width() < rect.height()) {
                        ocrResultVO.setVerticalState(true);
                    }
                }
                allFinalResultStringBuilder.append(text).append("\n");
                ocrResultVOS.add(ocrResultVO);
            }
            wordsResults.clear();
            mainOcrCallback.onSuccess(ocrResultVOS, allFinalResultStringBuilder.toString(), bitmap, true, index, totalSize,false);
        });
    }

    /**
     * Sends the request with the first flag false and the second true. The entries carry only
     * source text: no rect, ocrFlag or vertical state.
     */
    public void recognizeParagraphsPlain(Bitmap bitmap, String sourceLanguage, String configType, final int index, final int totalSize, OcrCallback mainOcrCallback, BaiduAiReq ocrRe, String accessToken) {
        BaiduOcrApi.getInstance().recognizeText(ocrRe, accessToken, false, true).observeForever(new Observer<BaiDuOcrResult>() {
            @Override
            public void onChanged(BaiDuOcrResult baiDuOcrResult) {
                if (handleResultError(bitmap, sourceLanguage, configType, index, totalSize, mainOcrCallback, baiDuOcrResult)) {
                    return;
                }
                List<WordsResult> wordsResults = baiDuOcrResult.getWordsResult();
                List<OcrResultVO> ocrResultVOS = new ArrayList<>();
                StringBuilder allFinalResultStringBuilder = new StringBuilder();
                if (wordsResults == null || wordsResults.isEmpty()) {
                    mainOcrCallback.onSuccess(ocrResultVOS, allFinalResultStringBuilder.toString(), bitmap, true, index, totalSize,false);
                    return;
                }
                boolean isDuanluoMode = AppUtils.isOcrDuanluoLineMode(context);
                // Only isDuanluoMode turns on grouping here. isSuPaiMode is not read in this
                // builder.
                if (isDuanluoMode) {
                    List<BaiduParagraphsResult> baiduParagraphsResults = baiDuOcrResult.getParagraphsResult();
                    try {
                        WordsResult wordsResult;
                        int size = wordsResults.size();
                        for (BaiduParagraphsResult baiduParagraphsResult : baiduParagraphsResults) {
                            int[] wordsPosition = baiduParagraphsResult.getWordsResultIdx();
                            if (wordsPosition == null) {
                                continue;
                            }
                            OcrResultVO ocrResultVO = new OcrResultVO();
                            // Checked for each paragraph, with the same rule as above: true joins
                            // words directly, and false prefixes each with a space.
                            boolean isHasSpace = TranslateUtils.isNoSpaceLanguage(sourceLanguage);
                            StringBuilder itemStringBuffer = new StringBuilder();
                            for (int position : wordsPosition) {

                                if (position < size) {
                                    wordsResult = wordsResults.get(position);
                                    String text = wordsResult.getWords();
                                    if (TextUtils.isEmpty(text)) {
                                        continue;
                                    }
                                    if (isHasSpace) {
                                        itemStringBuffer.append(text);
                                    } else {
                                        itemStringBuffer.append(" ").append(text);
                                    }

                                }
                            }

                            // The joined text is trimmed. A paragraph whose indexed words are all
                            // empty or out of range still adds an entry with an empty string and a
                            // blank line to the combined text.
                            ocrResultVO.setSourceStr(itemStringBuffer.toString().trim());
                            allFinalResultStringBuilder.append(ocrResultVO.getSourceStr()).append("\n");
                            ocrResultVOS.add(ocrResultVO);
                        }
                        wordsResults.clear();
                        mainOcrCallback.onSuccess(ocrResultVOS, allFinalResultStringBuilder.toString(), bitmap, true, index, totalSize,false);
                        return;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // This per-word loop keeps every word result, including ones whose text is empty,
                // because it has no empty-text check.
                for (WordsResult wordsResult : wordsResults) {
                    OcrResultVO ocrResultVO = new OcrResultVO();
                    ocrResultVO.setSourceStr(wordsResult.getWords());
                    allFinalResultStringBuilder.append(wordsResult.getWords()).append("\n");
                    ocrResultVOS.add(ocrResultVO);
                }
                wordsResults.clear();
                mainOcrCallback.onSuccess(ocrResultVOS, allFinalResultStringBuilder.toString(), bitmap, true, index, totalSize,false);
            }
        });
    }

    /**
     * Sends the request with the first flag true and the second false. It builds entries the same
     * way as recognizeParagraphsWithDirection, except that joined paragraph text is trimmed.
     */
    public void recognizeLinesWithDirection(final Bitmap bitmap, String sourceLanguage, String configType, final int index, final int totalSize, OcrCallback mainOcrCallback, BaiduAiReq ocrRe, String accessToken) {
        BaiduOcrApi.getInstance().recognizeText(ocrRe, accessToken, true, false).observeForever(baiDuOcrResult -> {
            if (handleResultError(bitmap, sourceLanguage, configType, index, totalSize, mainOcrCallback, baiDuOcrResult)) {
                return;
            }

            List<WordsResult> wordsResults = baiDuOcrResult.getWordsResult();
            List<OcrResultVO> ocrResultVOS = new ArrayList<>();
            StringBuilder allFinalResultStringBuilder = new StringBuilder();
            if (wordsResults == null || wordsResults.isEmpty()) {
                mainOcrCallback.onSuccess(ocrResultVOS, allFinalResultStringBuilder.toString(), bitmap, true, index, totalSize,false);
                return;
            }


            boolean isHasSpace = TranslateUtils.isNoSpaceLanguage(sourceLanguage);
            boolean isDisplayXiaoxie = AppUtils.isOcrXiaoxieLineMode(context);
            boolean isSuPaiMode = AppUtils.isComicMode(context);
            boolean isDuanluoMode = AppUtils.isOcrDuanluoLineMode(context);
            // The grouping rules match the paragraph builder: index positions past the end are
            // skipped, one tall multi-character word marks the paragraph vertical, and sorting
            // needs isSuPaiMode.
            if (isSuPaiMode || isDuanluoMode) {
                List<BaiduParagraphsResult> baiduParagraphsResults = baiDuOcrResult.getParagraphsResult();
                WordsResult wordsResult;
                try {
                    int size = wordsResults.size();
                    for (BaiduParagraphsResult baiduParagraphsResult : baiduParagraphsResults) {
                        int[] wordsPosition = baiduParagraphsResult.getWordsResultIdx();
                        if (wordsPosition == null) {
                            continue;
                        }

                        List<WordsResult> subWordsResults = new ArrayList<>();
                        Logger.logDebug("ids:" + wordsPosition.length);
                        int subSize = wordsPosition.length;
                        boolean isVerticalWriting = false;
                        for (int i = 0; i < subSize; i++) {
                            // Out-of-range positions are dropped without a trace, so realSubSize
                            // can be smaller than wordsPosition.length.
                            if (wordsPosition[i] < size) {
                                wordsResult = wordsResults.get(wordsPosition[i]);
                                String text = wordsResult.getWords();
                                if (TextUtils.isEmpty(text)) {
                                    continue;
                                }
                                Location location = wordsResult.getLocation();
                                if (text.length() > 1) {
                                    if (location.getWidth() < location.getHeight()) {
                                        isVerticalWriting = true;
                                    }
                                }
                                subWordsResults.add(wordsResult);
                            }

                        }
                        if (subWordsResults.size() == 0) {
                            continue;
                        }
                        Rect totalRect = null;
                        int realSubSize = subWordsResults.size();
                        if (realSubSize > 1 && isVerticalWriting && isSuPaiMode) {
                            Collections.sort(subWordsResults, new BaiduWordsComparator());
                        }
                        OcrResultVO ocrResultVO = new OcrResultVO();
                        StringBuilder itemStringBuffer = new StringBuilder();
                        for (WordsResult subResult : subWordsResults) {
                            Location location = subResult.getLocation();
                            int left = location.getLeft();
                            int top = location.getTop();
                            int right = left + location.getWidth();
                            int bottom = top + location.getHeight();
                            Rect rect = new Rect(left, top, right, bottom);
                            if (totalRect == null) {
                                totalRect = rect;
                            } else {// 合并rect
                                if (totalRect.left > left) {
                                    totalRect.left = left;
                                }
                                if (totalRect.right < right) {
                                    totalRect.right = right;
                                }
                                if (totalRect.top > top) {
                                    totalRect.top = top;
                                }
                                if (totalRect.bottom < bottom) {
                                    totalRect.bottom = bottom;
                                }
                                // Rewrites the bound with its own merged edges. The union itself
                                // already happened in the four checks above.
                                totalRect.set(totalRect.left, totalRect.top, totalRect.right, totalRect.bottom);
                            }
                            String text = subResult.getWords();
                            if (isHasSpace) {
                                itemStringBuffer.append(text);
                            } else {
                                itemStringBuffer.append(" ").append(text);
                            }
                        }
                        // Trimming removes the leading space added before the first word when
                        // words are space-prefixed. For example, " Hello world" becomes "Hello
                        // world".
                        String totalString = itemStringBuffer.toString().trim();


                        if (TextUtils.isEmpty(totalString)) {
                            continue;
                        }
                        if (isDisplayXiaoxie) {
                            totalString = totalString.toLowerCase();
                        }
                        ocrResultVO.setRect(totalRect);
                        ocrResultVO.setVerticalState(isVerticalWriting);
                        ocrResultVO.setSourceStr(totalString);
                        ocrResultVO.setOcrFlag(getOcrType());
                        allFinalResultStringBuilder.append(totalString).append("\n");
                        ocrResultVO.setLines(realSubSize);
                        Logger.logDebug("====total:" + ocrResultVO.getSourceStr() + "\tisVertical:" + isVerticalWriting + "\titemStringBuffer:" + itemStringBuffer.toString() + "\tsize:" + realSubSize);
                        ocrResultVOS.add(ocrResultVO);
                    }
                    wordsResults.clear();
                    mainOcrCallback.onSuccess(ocrResultVOS, allFinalResultStringBuilder.toString(), bitmap, true, index, totalSize,false);
                    return;
                } catch (Exception e) {
                    // As in the paragraph builder, a failure while grouping falls through to the
                    // per-word loop, which appends to the partly filled list and builder.
                    e.printStackTrace();
                }
            }


            // The per-word fallback is the same as in recognizeParagraphsWithDirection. Each
            // non-empty word gets a rect computed from left/top plus width/height.
            for (WordsResult wordsResult : wordsResults) {
                String text = wordsResult.getWords();
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                if (isDisplayXiaoxie) {
                    text = text.toLowerCase();
                }
                OcrResultVO ocrResultVO = new OcrResultVO();


                Location location = wordsResult.getLocation();
                Rect rect = new Rect();
                rect.left = location.getLeft();
                rect.top = location.getTop();
                rect.right = location.getWidth() + location.getLeft();
                rect.bottom = location.getHeight() + location.getTop();
                ocrResultVO.setRect(rect);
                ocrResultVO.setOcrFlag(getOcrType());
                ocrResultVO.setSourceStr(text);

                if (text.length() > 1) {
                    if (rect.width() < rect.height()) {
                        ocrResultVO.setVerticalState(true);
                    }
                }
                allFinalResultStringBuilder.append(text).append("\n");
                ocrResultVOS.add(ocrResultVO);
            }
            wordsResults.clear();
            mainOcrCallback.onSuccess(ocrResultVOS, allFinalResultStringBuilder.toString(), bitmap, true, index, totalSize,false);
        });
    }

    /**
     * Sends the request with both flags false. It emits text-only entries, grouped into paragraphs
     * only when isDuanluoMode is on.
     */
    public void recognizeLinesPlain(Bitmap bitmap, String sourceLanguage, String configType, final int index, final int totalSize, OcrCallback mainOcrCallback, BaiduAiReq ocrRe, String accessToken) {
        BaiduOcrApi.getInstance().recognizeText(ocrRe, accessToken, false, false).observeForever(new Observer<BaiDuOcrResult>() {
            @Override
            public void onChanged(BaiDuOcrResult baiDuOcrResult) {
                if (handleResultError(bitmap, sourceLanguage, configType, index, totalSize, mainOcrCallback, baiDuOcrResult)) {
                    return;
                }
                List<WordsResult> wordsResults = baiDuOcrResult.getWordsResult();
                List<OcrResultVO> ocrResultVOS = new ArrayList<>();
                StringBuilder allFinalResultStringBuilder = new StringBuilder();
                if (wordsResults == null || wordsResults.isEmpty()) {
                    mainOcrCallback.onSuccess(ocrResultVOS, allFinalResultStringBuilder.toString(), bitmap, true, index, totalSize,false);
                    return;
                }
                boolean isDuanluoMode = AppUtils.isOcrDuanluoLineMode(context);

                // A failure in this block falls through to the per-word loop, just like the other
                // builders.
                if (isDuanluoMode) {
                    List<BaiduParagraphsResult> baiduParagraphsResults = baiDuOcrResult.getParagraphsResult();
                    try {
                        WordsResult wordsResult;
                        int size = wordsResults.size();
                        for (BaiduParagraphsResult baiduParagraphsResult : baiduParagraphsResults) {
                            int[] wordsPosition = baiduParagraphsResult.getWordsResultIdx();
                            if (wordsPosition == null) {
                                continue;
                            }
                            OcrResultVO ocrResultVO = new OcrResultVO();
                            boolean isHasSpace = TranslateUtils.isNoSpaceLanguage(sourceLanguage);
                            StringBuilder itemStringBuffer = new StringBuilder();
                            for (int position : wordsPosition) {

                                if (position < size) {
                                    wordsResult = wordsResults.get(position);
                                    String text = wordsResult.getWords();
                                    if (TextUtils.isEmpty(text)) {
                                        continue;
                                    }
                                    if (isHasSpace) {
                                        itemStringBuffer.append(text);
                                    } else {
                                        itemStringBuffer.append(" ").append(text);
                                    }
                                }
                            }

                            // The trimmed join becomes the entry's text, and the same text plus a
                            // newline goes into the combined string, even when it is empty.
                            ocrResultVO.setSourceStr(itemStringBuffer.toString().trim());
                            allFinalResultStringBuilder.append(ocrResultVO.getSourceStr()).append("\n");
                            ocrResultVOS.add(ocrResultVO);
                        }
                        wordsResults.clear();
                        mainOcrCallback.onSuccess(ocrResultVOS, allFinalResultStringBuilder.toString(), bitmap, true, index, totalSize,false);
                        return;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // Each word result, including empty ones, becomes a text-only entry and one line
                // of the combined string.
                for (WordsResult wordsResult : wordsResults) {
                    OcrResultVO ocrResultVO = new OcrResultVO();
                    ocrResultVO.setSourceStr(wordsResult.getWords());
                    allFinalResultStringBuilder.append(wordsResult.getWords()).append("\n");
                    ocrResultVOS.add(ocrResultVO);

                }
                wordsResults.clear();
                mainOcrCallback.onSuccess(ocrResultVOS, allFinalResultStringBuilder.toString(), bitmap, true, index, totalSize,false);
            }
        });
    }

    /**
     * Releases nothing. The cached token stays in MmkvCache and the handler stays bound to the
     * main looper.
     */
    @Override
    public void close() {

    }
}
