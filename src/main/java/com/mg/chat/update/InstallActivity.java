/*
 * Asks for the unknown-sources install permission when ApkDownloader.installApk cannot start the
 * installer directly and the permission is missing. onCreate reads the APK path from the
 * "start_install_file_key" extra and offers to open the system permission screen. onActivityResult
 * installs the file if the permission is now granted, and declining the dialog finishes without
 * installing.
 */
package com.mg.chat.update;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.mg.chat.R;
import com.mg.chat.dialog.DialogHelper;

import java.io.File;

/**
 * 安装未知APK
 */
public class InstallActivity extends Activity {

    /**
     * Request code matched in onActivityResult; any other result just finishes the activity.
     */
    public static final int REQUEST_UNKNOWN_SOURCES = 10001;
    private String apkPath;

    /**
     * 显示“安装未知应用”权限提示
     */
    public void showUnknownSourcesDialog() {
        DialogHelper.showConfirm(
                this,
                getString(R.string.setting_unknow_source),
                (dialog, which) -> {
                    // 打开系统设置界面，提示用户授予安装未知应用权限
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    startActivityForResult(intent, REQUEST_UNKNOWN_SOURCES);
                },
                (dialog, which) -> {
                    //退出
                    finish();
                }
        );
    }

    /**
     * Marked for API 26 because canRequestPackageInstalls exists only from there; the activity
     * finishes afterward whether or not the permission was granted.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UNKNOWN_SOURCES) {
            PackageManager packageManager = getPackageManager();
            if (packageManager.canRequestPackageInstalls()) {
                ApkDownloader.installApk(new File(apkPath));
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.setting_unknow_source_tips), Toast.LENGTH_SHORT).show();
            }
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apkPath = getIntent().getStringExtra("start_install_file_key");
        showUnknownSourcesDialog();
    }
}
