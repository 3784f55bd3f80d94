/*
 * Obtains screen-capture consent through the system MediaProjection dialog and hands the result to
 * CaptureService, finishing itself on every outcome. onCreate reads the fromService extra and
 * calls requestCapture, which launches the consent intent through projectionLauncher; its callback
 * either rejects with a toast or calls startCaptureService. On Android 8 and later, the service
 * start is posted to a main-thread Handler, and onDestroy clears any post that has not run yet.
 */
package com.mg.translation.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.service.CaptureService;

public class ScreenPermissionActivity extends AppCompatActivity {

    /**
     * Read from the launching intent's fromService extra, false when absent, and forwarded
     * unchanged to CaptureService.
     */
    private boolean fromService;
    // 用于在主线程启动服务
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明
        EdgeToEdge.enable(this);
        Window window = getWindow();
        if (window != null) {
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
            controller.setAppearanceLightStatusBars(false);

            controller.setAppearanceLightNavigationBars(true);

            window.setNavigationBarColor(Color.BLACK); // 自定义背景色

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 禁用系统强制调整导航栏颜色
                window.setNavigationBarContrastEnforced(false);
            }

        }
        if (getIntent() != null) {
            fromService = getIntent().getBooleanExtra("fromService", false);
        }
        requestCapture();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除待执行任务
        handler.removeCallbacksAndMessages(null);
    }

    // 处理屏幕录制授权结果
    ActivityResultLauncher<Intent> projectionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Registered as a field initializer, so the launcher exists before onCreate calls
                // requestCapture; the activity result API requires registration before the
                // activity is started.
                if (result.getResultCode() == RESULT_OK) {
                    // From Android 14, a media projection foreground service needs
                    // FOREGROUND_SERVICE_MEDIA_PROJECTION, so capture is refused without it and
                    // reported with code 9902.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION)!= PackageManager.PERMISSION_GRANTED) {
                            Logger.logDebug("PERMISSION_DENIED");
                            ErrorReporter.getInstance().reportError(getApplicationContext(),9902,"error: PERMISSION_DENIED");
                            Toast.makeText(ScreenPermissionActivity.this, R.string.translation_load_permission_error_str, Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }
                    }
                    startCaptureService(result.getData(), result.getResultCode());
                } else {
                    // Any result other than RESULT_OK, such as the user cancelling the dialog,
                    // shows the same error toast.
                    Toast.makeText(ScreenPermissionActivity.this, R.string.translation_load_permission_error_str, Toast.LENGTH_SHORT).show();
                    finish();
                }
            });

    public void requestCapture() {
        // The catch covers a failed service lookup or launch, ending the activity with the error
        // toast.
        try {
            MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            Intent intent = projectionManager.createScreenCaptureIntent();
            projectionLauncher.launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ScreenPermissionActivity.this, R.string.translation_load_permission_error_str, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void startCaptureService(Intent data, int code) {
        Intent intent = new Intent(this, CaptureService.class);
        // This is reached only with RESULT_OK, so code always holds that value; data is the
        // consent intent returned by the dialog.
        intent.putExtra("code", code);
        intent.putExtra("data", data);
        intent.putExtra("fromService", fromService);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // startForegroundService obliges the service to call startForeground promptly; finish
            // follows only after the start, and neither runs if onDestroy removed the post first.
            handler.post(() -> {
                startForegroundService(intent);
                // 服务已启动，可以关闭权限Activity
                finish();
            });
        } else {
            startService(intent);
            finish();
        }
    }

}
