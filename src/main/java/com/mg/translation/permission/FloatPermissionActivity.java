/*
 * Acts as an invisible step that asks for the draw-over-other-apps permission when it is missing
 * and finishes straight away when it is present. canDrawOverlay decides which check applies on the
 * running Android version and device, and the request itself goes through
 * AppUtils.requestOverlayPermission. The permissionRequested flag links onCreate to onResume, so
 * that once a request has been made, the next resume closes the activity.
 */
package com.mg.translation.permission;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.mg.base.AppUtils;
import com.mg.base.DeviceUtils;
import com.mg.translation.R;

public class FloatPermissionActivity extends AppCompatActivity {
    private static final int REQUEST_CODE = 1000;
    /**
     * Set only in onCreate when a request is made, and never reset.
     */
    private boolean permissionRequested = false;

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
        if (!canDrawOverlay(getApplicationContext())) {
            permissionRequested = true;
            // Passes request code 1000 and the error tips string; what is shown or launched is
            // left to AppUtils.
            AppUtils.requestOverlayPermission(this, REQUEST_CODE,getString(R.string.float_permission_error_tips_str));
        } else {
            // The permission is already granted, so the activity closes without showing anything.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从设置页面返回时关闭当前Activity
        if (permissionRequested) {
            finish();
        }
    }


    /**
     * Below API 26, vivo devices (DeviceUtils.isVivo) use the app-op mode from
     * AppUtils.getFloatWindowOpMode, and only mode 0 counts as granted. All other devices use
     * Settings.canDrawOverlays.
     */
    public boolean canDrawOverlay(Context context) {
        boolean enable = false;
        // 适配Android 8.0以下旧设备的特殊处理
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (DeviceUtils.isVivo()) {
                int type = AppUtils.getFloatWindowMode(context);
                enable = (type == 0);
            } else {
                // Before API 26, the vivo branch is the only case where the result can differ from
                // Settings.canDrawOverlays.
                enable = Settings.canDrawOverlays(context);
            }
        } else {
            // Android 8.0及以上检查悬浮窗权限
            enable = Settings.canDrawOverlays(context);
        }
        return enable;
    }

}
