// Stand-in for Huawei HMS ML Kit (com.huawei.hms.mlsdk.common), not the SDK. It keeps the key it
// is given and reaches no service.
package com.huawei.hms.mlsdk.common;

import android.content.Context;

public class MLApplication {
    private static final MLApplication INSTANCE = new MLApplication();
    private String apiKey;

    public static void initialize(Context context) {
    }

    public static MLApplication getInstance() {
        return INSTANCE;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
