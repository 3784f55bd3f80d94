/*
 * Calls BaiduOcrApi's four requests against the server that Host starts, and checks how each
 * answer parses into the app's result types. Every request returns a LiveData, which value() waits
 * on. The printed-text image is first encoded by an AppUtils async helper and then set on the
 * request. The token test chains two calls: the access token from the first answer is passed to
 * recognizeText. The Youdao answer is also handed to YoudaoOcrEngine.buildRegionResult to show how
 * the engine joins a region's lines.
 */
package com.mg.translation.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.LiveData;

import com.mg.base.AppUtils;
import com.mg.translation.http.ocr.BaiduOcrApi;
import com.mg.translation.http.req.BaiduAiReq;
import com.mg.translation.http.req.BaiduOcrReq;
import com.mg.translation.http.req.GetAccessTokenReq;
import com.mg.translation.http.req.YoudaoOcrReq;
import com.mg.translation.http.result.BaiDuOcrResult;
import com.mg.translation.http.result.BaiduHttpResult;
import com.mg.translation.http.result.YoudaoOcrResult;
import com.mg.translation.ocr.vo.BaiduOcrResultVO;
import com.mg.translation.ocr.vo.OcrResultVO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import host.Host;

/**
 * The OCR answers as the app's OCR client (http.ocr.BaiduOcrApi) and engines read them: the stand-in
 * server hands the request's image to tesseract. BaiduOcrEngine's path from a picked picture is in
 * ImageTranslationTest.
 */
@RunWith(RobolectricTestRunner.class)
public class OcrAnswerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the whole class, before any test, so every request has a server to reach.
        Host.server();
    }

    /** What a LiveData of the app hands on, once it has. */
    static <T> T value(LiveData<T> liveData) throws Exception {
        // Lets each request be read as a plain return value; all three tests go through it.
        return Host.await(liveData);
    }

    private static Bitmap printedText() {
        // The image holds the two lines GOOD MORNING and THE HOUSE IS BIG that every assertion
        // below expects.
        return BitmapFactory.decodeStream(OcrAnswerTest.class.getResourceAsStream("/image/printed-text.png"));
    }

    @Test
    public void baiduAiTokenThenLinesWithBoxesAndParagraphs() throws Exception {
        GetAccessTokenReq tokenReq = new GetAccessTokenReq();
        tokenReq.setClientId("client");
        tokenReq.setClientSecret("secret");
        String token = value(BaiduOcrApi.getInstance().getAccessToken(tokenReq)).getAccessToken();

        BaiduAiReq req = new BaiduAiReq();
        req.setLanguageType("ENG");
        // The fast encoding is URL-encoded in UTF-8 before setImage, and the request carries that
        // string as it is.
        req.setImage(URLEncoder.encode(value(AppUtils.recognizeBitmapFastAsync(printedText())), "UTF-8"));

        // The first boolean picks the endpoint: true gives lines with locations and a paragraph
        // result, and false gives the basic answer checked below.
        BaiDuOcrResult result = value(BaiduOcrApi.getInstance().recognizeText(req, token, true, false));
        assertTrue(result.isSuccess());
        List<BaiDuOcrResult.WordsResult> lines = result.getWordsResult();
        assertEquals("GOOD MORNING", lines.get(0).getWords());
        assertEquals("THE HOUSE IS BIG", lines.get(1).getWords());
        // getWordsResultIdx holds indices into getWordsResult, so [0, 1] means one paragraph made
        // of both lines.
        assertEquals("[0, 1]", Arrays.toString(result.getParagraphsResult().get(0).getWordsResultIdx()));
        // the basic endpoints answer the text without boxes
        assertEquals(null, value(BaiduOcrApi.getInstance().recognizeText(req, token, false, false)).getWordsResult().get(0).getLocation());
    }

    @Test
    public void baiduPictureTranslatesEachParagraph() throws Exception {
        BaiduOcrReq req = new BaiduOcrReq();
        req.setFrom("en");
        req.setTo("spa");
        req.setAppid("app");
        req.setAppkey("key");
        req.setSalt(1234);
        // This request takes the image as JPEG bytes rather than as an encoded string.
        req.setByteBitmap(value(AppUtils.bitmapToJpegBytesAsync(printedText())));
        BaiduHttpResult<BaiduOcrResultVO> result = value(BaiduOcrApi.getInstance().postOcr(req));
        assertTrue(result.isSuccess());
        BaiduOcrResultVO.BaiduOcrContent content = result.getData().getContent().get(0);
        // The paragraph's source joins both lines with a space, while getLineCount still reports
        // 2. The Spanish is checked only for the word casa and is not matched in full.
        assertEquals("GOOD MORNING THE HOUSE IS BIG", content.getSrc());
        assertTrue(content.getDst(), content.getDst().toLowerCase().contains("casa"));
        assertEquals(2, content.getLineCount());
    }

    @Test
    public void youdaoRegionsReadByTheEngine() throws Exception {
        YoudaoOcrReq req = new YoudaoOcrReq();
        // This request uses the accurate encoding of the same image.
        req.setImg(value(AppUtils.recognizeBitmapAccurateAsync(printedText())));
        req.setAppKey("app");
        req.setSalt("1");
        req.setSign("sign");
        req.setLangType("en");
        req.setDetectType("10012");
        req.setCurtime(String.valueOf(System.currentTimeMillis() / 1000));
        YoudaoOcrResult result = value(BaiduOcrApi.getInstance().requestYoudaoOcr(req));
        assertEquals(0, result.getErrorCode());
        YoudaoOcrResult.Region region = result.getResult().getRegions().get(0);
        assertEquals("GOOD MORNING", region.getLines().get(0).getText());
        // With all four flags false, buildRegionResult joins the region's lines into one source
        // string and counts them: the two lines give getLines() of 2.
        OcrResultVO vo = new YoudaoOcrEngine(RuntimeEnvironment.getApplication()).buildRegionResult(region, false, false, false, false);
        assertEquals("GOOD MORNING THE HOUSE IS BIG", vo.getSourceStr());
        assertEquals(2, vo.getLines());
    }
}
