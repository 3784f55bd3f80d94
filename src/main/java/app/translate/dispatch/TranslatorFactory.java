/*
 * Maps an integer engine type code to a newly constructed translation engine bound to the given
 * context. Each call builds a new instance and nothing is cached, so callers that want reuse must
 * keep the result. Codes with no branch fall through to GoogleTranslator11.
 */
package app.translate.dispatch;

import android.content.Context;

import app.translate.google.AibitTranslator;
import app.translate.google.BaiduTranslator;
import app.translate.google.BaiduTranslator2;
import app.translate.google.DeepSeekTranslator;
import app.translate.google.GoogleClientTranslator;
import app.translate.google.GoogleTranslator;
import app.translate.google.GoogleTranslator10;
import app.translate.google.GoogleTranslator11;
import app.translate.google.GoogleTranslator12;
import app.translate.google.GoogleTranslator2;
import app.translate.google.GoogleTranslator3;
import app.translate.google.GoogleTranslator4;
import app.translate.google.GoogleTranslator5;
import app.translate.google.GoogleTranslator6;
import app.translate.google.GoogleTranslator7;
import app.translate.google.GoogleTranslator8;
import app.translate.google.GoogleTranslator9;
import app.translate.google.JustMobiTranslator;
import app.translate.google.MicrosoftTranslateEngine;
import app.translate.google.MicrosoftTranslator;
import app.translate.google.MixerBoxTranslator;
import app.translate.google.MyMemoryTranslator;
import app.translate.google.PlusTranslator;
import app.translate.google.VipTranslator;
import app.translate.google.YoudaoTranslator;

import com.mg.base.Logger;

public class TranslatorFactory {

    public static Translator2 create(Context context, int type) {

        // Logs the requested code on every call, including codes that end up at the default.
        Logger.logDebug("createTranslate ====:" + type);

        // The 25 codes tested are all distinct, so branch order does not affect the result. The
        // numbering has gaps, so a missing code such as 5, 0 (the type DefaultTranslator reports)
        // or 99 gets the same GoogleTranslator11 as code 2. Adding an engine means adding a branch
        // here with an unused code.
        if (type == 16) {
            return new BaiduTranslator(context);
        } else if (type == 2) {
            // Code 2 and the final fallback return the same class, so the result cannot tell an
            // explicit 2 from an unknown code.
            return new GoogleTranslator11(context);
        } else if (type == 3) {
            return new GoogleTranslator10(context);
        } else if (type == 15) {
            return new MicrosoftTranslator(context);
        } else if (type == 31) {
            // Codes 15 and 31 give two different Microsoft engine classes.
            return new MicrosoftTranslateEngine(context);
        } else if (type == 14) {
            return new GoogleTranslator2(context);
        } else if (type == 1) {
            return new BaiduTranslator2(context);
        } else if (type == 18) {
            return new GoogleTranslator(context);
        } else if (type == 19) {
            return new GoogleTranslator5(context);
        } else if (type == 11) {
            return new GoogleTranslator4(context);
        } else if (type == 8) {
            return new GoogleClientTranslator(context);
        } else if (type == 9) {
            return new GoogleTranslator12(context);
        } else if (type == 22) {
            return new GoogleTranslator7(context);
        } else if (type == 23) {
            return new YoudaoTranslator(context);
        } else if (type == 27) {
            return new AibitTranslator(context);
        } else if (type == 28) {
            return new GoogleTranslator6(context);
        } else if (type == 29) {
            return new JustMobiTranslator(context);
        } else if (type == 30) {
            return new GoogleTranslator9(context);
        } else if (type == 4) {
            return new MyMemoryTranslator(context);
        } else if (type == 32) {
            return new PlusTranslator(context);
        } else if (type == 21) {
            return new VipTranslator(context);
        } else if (type == 34) {
            return new GoogleTranslator8(context);
        } else if (type == 36) {
            return new GoogleTranslator3(context);
        } else if (type == 37) {
            return new MixerBoxTranslator(context);
        } else if (type == 43) {
            // 43 is the highest code handled; larger values go to the fallback.
            return new DeepSeekTranslator(context);
        }

        // 使用Google翻译
        return new GoogleTranslator11(context);
    }
}
