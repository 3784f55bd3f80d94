// Stand-in for ML Kit's Chinese text recognizer options (com.google.mlkit:text-recognition-chinese), not ML Kit.
package com.google.mlkit.vision.text.chinese;

import stubs.mlkit.ScriptRecognizerOptions;

public class ChineseTextRecognizerOptions extends ScriptRecognizerOptions {
    private ChineseTextRecognizerOptions() {
        super(LATIN_AND_CHINESE, "chinese", "zh");
    }

    public static class Builder {
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}
