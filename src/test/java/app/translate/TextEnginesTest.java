/*
 * Runs TranslationManager's text and list translation once per engine type, choosing each type the
 * way the engine dialog does. The callback records the outcome in one string, either "ok <type>
 * <text>" or "error <code> <message>". Each helper call clears that string, starts a translation
 * and waits with Host.runUntil until onSuccess or onError fills it. The type in a success answer
 * is the engine that actually answered, so a fallback shows up as a different number, such as type
 * 2 answering as 8 or 36.
 */
package app.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.translate.dispatch.TranslateCallback;

import com.mg.base.MmkvCache;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import host.Host;

/**
 * Text translation through TranslationManager with the engine the type dialog stores under
 * "translate_type", one test per answer format; the stand-in server translates by apertium.
 */
@RunWith(RobolectricTestRunner.class)
public class TextEnginesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /** "ok <engine type> <result>" or "error <code> <message>". */
    private String answer;

    @Before
    public void newSession() throws Exception {
        Host.newPhone();
    }

    /** As TranslateTypeDialog does on a pick. */
    private TranslationManager engine(int type) {
        // The type is written to MMKV before reload so that the singleton takes up the new value,
        // as a pick in the dialog does. The same instance is then returned.
        MmkvCache.getInstance(app).putInt("translate_type", type);
        TranslationManager.getInstance(app).reload();
        return TranslationManager.getInstance(app);
    }

    private TranslateCallback callback() {
        // Cleared before each request so that runUntil waits for this call's answer and not for
        // the previous one.
        answer = null;
        return new TranslateCallback() {
            @Override
            public void onSuccess(BaseTranslateVO vo, int type, boolean isList) {
                answer = "ok " + type + " " + vo.getTranslateResult();
            }

            @Override
            public void onError(int err, String msg) {
                answer = "error " + err + " " + msg;
            }
        };
    }

    private String translateText(int type, String text, String to) throws Exception {
        engine(type).translateText(text, "English", to, callback());
        // If no callback arrives before runUntil gives up, the test fails here instead of reading
        // a null answer.
        assertTrue(Host.runUntil(() -> answer != null));
        return answer;
    }

    @Test
    public void translationServerAnswersOneTextPerLine() throws Exception {
        assertEquals("ok 1 Hola\nEl gato es negro", translateText(1, "Hello\nThe cat is black", "Spanish"));
    }

    @Test
    public void typeTwentyTwoHandsTheTextToDispatch() throws Exception {
        assertEquals("ok 2 Hola Mundo", translateText(22, "Hello world", "Spanish"));
    }

    @Test
    public void translationsWithinSixSecondsFallBackToTheNextEngine() throws Exception {
        // a Google request just before, stamped as GoogleTranslator11 stamps it: the gtx client host (read as a raw body)
        MmkvCache.getInstance(app).putLong("GOOGLE_TRANSLATE_LAST_USER_TIME", System.currentTimeMillis());
        assertEquals("ok 8 Buenos días", translateText(2, "Good morning", "Spanish"));
        // and a client request just before, stamped as GoogleClientTranslator does: google-translator9's Cloud-v2 answer
        MmkvCache.getInstance(app).putLong("GOOGLE_TRANSLATE_LAST_USER_TIME", System.currentTimeMillis());
        MmkvCache.getInstance(app).putLong("GOOGLE_CLIENT_TRANSLATE_LAST_USER_TIME", System.currentTimeMillis());
        assertEquals("ok 36 El gato es negro", translateText(2, "The cat is black", "Spanish"));
    }

    @Test
    public void deepSeekNeedsAiSubscriptionThenAnswersTheListAsJsonArray() throws Exception {
        // Before any sign-in, the type 43 engine refuses with code -301. Only the prefix is
        // checked, so the wording of the message is free to change.
        assertTrue(translateText(43, "Hello world", "Spanish").startsWith("error -301 "));

        Host.signInPaidUser();
        List<OcrResultVO> lines = new ArrayList<>();
        for (String text : new String[]{"Good morning", "The cat is black"}) {
            OcrResultVO line = new OcrResultVO();
            line.setSourceStr(text);
            lines.add(line);
        }
        // translateList reports one joined answer and also writes each line's translation back
        // into its OcrResultVO, which the next two assertions check.
        engine(43).translateList("English", "Spanish", lines, callback());
        assertTrue(Host.runUntil(() -> answer != null));
        assertEquals("ok 43 Buenos días\nEl gato es negro", answer);
        assertEquals("El gato es negro", lines.get(1).getDestStr());
    }

    @Test
    public void oneTextEnginesReadTheirOwnAnswerField() throws Exception {
        // translate-plus and translateplus.io {translations.translation}, translate281 {response},
        // translate-all-languages {translatedText}, text-translator4 {code, translation}, MyMemory {responseData}
        for (int type : new int[]{19, 32, 28, 29, 37, 4}) {
            assertEquals("ok " + type + " Hola Mundo", translateText(type, "Hello world", "Spanish"));
        }
    }

    @Test
    public void lineEnginesTranslateATextAndEachLineInOneCall() throws Exception {
        // deep-translate1 {data.translations.translatedText}, nlp-translation {translated_json}, multi-traduction [[...]],
        // google-translate113 and aibit {trans}, ai-translate {texts}, Microsoft v3 [{translations}]
        for (int type : new int[]{14, 11, 34, 30, 27, 18, 15, 31}) {
            assertEquals("ok " + type + " Hola Mundo", translateText(type, "Hello world", "Spanish"));
            // A text containing a newline is translated line by line, and the answer joins the
            // lines again with a newline in their input order.
            assertEquals("ok " + type + " Hola\nEl gato es negro", translateText(type, "Hello\nThe cat is black", "Spanish"));
        }
    }

    @Test
    public void microsoftAndMyMemoryErrorAnswersFallBack() throws Exception {
        for (int type : new int[]{31, 4}) {
            // With Japanese as the target language, both engines' error answers come to the
            // callback as -601 with the app's translate_error_str, not as the server's own
            // message.
            assertEquals("error -601 " + app.getString(R.string.translate_error_str), translateText(type, "Hello world", "Japanese"));
        }
    }
}
