// Stand-in for ML Kit's Japanese text recognizer options (com.google.mlkit:text-recognition-japanese), not ML Kit.
package com.google.mlkit.vision.text.japanese;

import stubs.mlkit.ScriptRecognizerOptions;

public class JapaneseTextRecognizerOptions extends ScriptRecognizerOptions {
    private JapaneseTextRecognizerOptions() {
        super(LATIN_AND_JAPANESE, "japanese", "ja");
    }

    public static class Builder {
        public JapaneseTextRecognizerOptions build() {
            return new JapaneseTextRecognizerOptions();
        }
    }
}
