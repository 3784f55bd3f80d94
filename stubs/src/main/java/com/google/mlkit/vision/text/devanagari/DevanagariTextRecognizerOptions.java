// Stand-in for ML Kit's Devanagari text recognizer options (com.google.mlkit:text-recognition-devanagari), not ML Kit.
package com.google.mlkit.vision.text.devanagari;

import stubs.mlkit.ScriptRecognizerOptions;

public class DevanagariTextRecognizerOptions extends ScriptRecognizerOptions {
    private DevanagariTextRecognizerOptions() {
        super(LATIN_AND_DEVANAGARI, "devanagari", "hi");
    }

    public static class Builder {
        public DevanagariTextRecognizerOptions build() {
            return new DevanagariTextRecognizerOptions();
        }
    }
}
