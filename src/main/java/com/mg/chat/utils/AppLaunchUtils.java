package com.mg.chat.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Helpers for checking for and starting other apps' components. Failures are caught and reported
 * through return values or logging.
 */
public class AppLaunchUtils {

    /**
     * 判断Activity是否安装
     * @param context 上下文环境
     * @param packageName 包名
     * @param activityName 活动名称
     * @return true-安装，false-未安装
     */
    public static boolean isActivityInstalled(Context context, String packageName, String activityName) {
        // 创建 ComponentName 对象
        ComponentName componentName = new ComponentName(packageName, activityName);

        // 获取 PackageManager 实例
        PackageManager packageManager = context.getPackageManager();

        // Flags 0 only tests existence. Only NameNotFoundException maps to false; other runtime
        // exceptions propagate to the caller.
        try {
            // 尝试获取 Activity 的信息
            packageManager.getActivityInfo(componentName, 0);
            // 如果没有异常，说明 Activity 已安装
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // 如果发生异常，说明 Activity 未安装
            return false;
        }
    }

    /**
     * 判断应用是否安装
     * @param context 上下文环境
     * @param packageName 包名
     * @return true-安装，false-未安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // 获取 PackageManager 实例
        PackageManager packageManager = context.getPackageManager();
        // Same pattern as isActivityInstalled: only NameNotFoundException means not installed.
        try {
            // 尝试获取应用信息
            packageManager.getApplicationInfo(packageName, 0);
            // 如果没有异常，说明应用已安装
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // 如果发生异常，说明应用未安装
            return false;
        }
    }

    /**
     * 启动app
     * @param context 上下文环境
     * @param packageName 包名
     */
    public static void launchApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null when the package has no launcher entry. The
        // resulting startActivity failure is caught and only logged.
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 打开本应用的设置页面
     * @param context 上下文环境
     * @param packageName 未使用，始终打开本应用的设置页面
     */
    public static void openAppSettings(Context context, String packageName) {
        try {
            Intent intent = new Intent();
            // NEW_TASK lets this start from a non-Activity context such as an Application or
            // Service.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    /**
     * 根据包名和Activity名称启动Activity
     *
     * @param context      上下文
     * @param packageName  包名
     * @param activityName Activity的全路径名称
     * @return true-启动成功，false-启动失败
     */
    public static boolean startActivityByComponent(Context context, String packageName, String activityName) {
        // True only means startActivity returned without throwing. Any exception, such as a
        // missing or non-exported activity, yields false.
        try {
            // 创建ComponentName对象
            ComponentName componentName = new ComponentName(packageName, activityName);
            // 创建Intent对象
            Intent intent = new Intent();
            intent.setComponent(componentName);
            // NEW_TASK is required when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

    }

}
