// Stand-in for the JNI class com.google.ocr.lib.NativeLib, not the library: its native library is
// absent, so it reports "not loaded", gives no signature and refuses every signature check.
package com.google.ocr.lib;

import android.content.Context;

public class NativeLib {
    private static final NativeLib INSTANCE = new NativeLib();

    public static NativeLib getInstance() {
        return INSTANCE;
    }

    public boolean isLoadSuccess() {
        return false;
    }

    public String getSignature(Context context) {
        return null;
    }

    public boolean signatureVerify(Context context) {
        return false;
    }
}
