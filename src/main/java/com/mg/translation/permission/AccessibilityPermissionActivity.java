/*
 * Acts as an invisible hop that sends the user to the system accessibility settings when
 * TextRecognizeService is not enabled, then layers the in-app AccessibilityActivity guide on top
 * and closes itself. If the service is already enabled, it finishes at once without opening
 * anything. The delayed launch runs on a main-thread Handler, and onDestroy drops any of its
 * pending work.
 */
package com.mg.translation.permission;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.mg.translation.service.TextRecognizeService;
import com.mg.translation.utils.ServiceUtils;

public class AccessibilityPermissionActivity extends AppCompatActivity {

    // 标记是否已跳转到系统设置页
    private boolean redirectedToSettings = false;
    // 处理页面跳转的延迟任务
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
        // Checked once in onCreate; nothing here checks again after the user returns from
        // settings.
        boolean serviceEnabled = ServiceUtils.isAccessibilityServiceEnabled(TextRecognizeService.class, getApplicationContext());
        if (!serviceEnabled) {
            // 标记已触发跳转
            redirectedToSettings = true;
            // 第一步：跳转到无障碍设置页（让用户找到目标服务）
            Intent settingsIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // Settings is started first, so the guide launched 500 ms later lands on top of it.
            startActivity(settingsIntent);

            // 第二步：通过Handler延迟跳转到应用内引导页（保留0.5s间隔）
            handler.postDelayed(() -> {
                Intent guideIntent = new Intent(this, AccessibilityActivity.class);
                guideIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // finish runs in the same callback, so this activity stays alive until the guide
                // has been started.
                startActivity(guideIntent);
                finish(); // 关闭当前过渡页
            }, 500);
        } else {
            // 无障碍权限已开启，关闭当前页面
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // If the activity is destroyed inside the 500 ms window, removing the callbacks means the
        // guide is never shown.
        super.onDestroy();
        // 清除Handler延迟任务
        handler.removeCallbacksAndMessages(null);
    }
}
