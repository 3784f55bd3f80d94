// Stand-in for Huawei HMS ML Kit speech capture (com.huawei.hms.mlplugin.asr), not the SDK. There
// is no speech service, so it closes at once with the failure result (-1) and an error message.
package com.huawei.hms.mlplugin.asr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MLAsrCaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(-1, new Intent().putExtra("errorMessage", "speech recognition service is not available"));
        finish();
    }
}
