// Stand-in for ML Kit's Korean text recognizer options (com.google.mlkit:text-recognition-korean), not ML Kit.
package com.google.mlkit.vision.text.korean;

import stubs.mlkit.ScriptRecognizerOptions;

public class KoreanTextRecognizerOptions extends ScriptRecognizerOptions {
    private KoreanTextRecognizerOptions() {
        super(LATIN_AND_KOREAN, "korean", "ko");
    }

    public static class Builder {
        public KoreanTextRecognizerOptions build() {
            return new KoreanTextRecognizerOptions();
        }
    }
}
