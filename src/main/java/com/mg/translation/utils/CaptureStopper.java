package com.mg.translation.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.mg.base.AppUtils;
import com.mg.translation.permission.ScreenPermissionActivity;
import com.mg.translation.service.CaptureService;
import com.mg.translation.service.FloatService;

/**
 * Starts and stops the floating bubble (FloatService) and the screen capture behind it
 * (ScreenPermissionActivity, then CaptureService).
 */
public class CaptureStopper {

    public static void startCapture(Context context) {
        Intent intent = new Intent(context, FloatService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /** Stopping the bubble also stops the capture service (FloatService.onDestroy). */
    public static void stopCapture(Context context) {
        context.stopService(new Intent(context, FloatService.class));
    }

    public static boolean isCapturing(Context context) {
        return AppUtils.isServiceRunning(context, FloatService.class.getName());
    }

    /** Asks for capture consent; CaptureService then captures at once because fromService is set. */
    public static void startScreenCapture(Context context) {
        Intent intent = new Intent(context, ScreenPermissionActivity.class);
        intent.putExtra("fromService", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void stopScreenCapture(Context context) {
        context.stopService(new Intent(context, CaptureService.class));
    }

    /** Called by CaptureService when it has no projection to capture with. */
    public static void stop(Context context) {
        stopScreenCapture(context);
    }
}
