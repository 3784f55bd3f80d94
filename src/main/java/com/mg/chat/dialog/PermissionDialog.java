/*
 * Bottom-anchored dialog that guides the user through two grants: drawing over other apps, and a
 * running TextRecognizeService. It reports once both hold. Each permission row opens its own
 * settings activity, and the confirm button opens whichever grant is still missing, checking the
 * overlay first. refreshState rereads both states from onStart on each show, updates the switch
 * icons, disables rows already granted, and then calls the granted listener or, if none is set,
 * dismisses. It is public, so callers can rerun it.
 */
package com.mg.chat.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.mg.base.AppUtils;
import com.mg.base.Logger;
import com.mg.chat.R;
import com.mg.chat.adapter.ChoiceAdapter;
import com.mg.chat.databinding.PermissionDialogBinding;
import com.mg.translation.permission.AccessibilityPermissionActivity;
import com.mg.translation.permission.FloatPermissionActivity;
import com.mg.translation.service.TextRecognizeService;
import com.mg.translation.utils.ServiceUtils;

public class PermissionDialog extends AlertDialog {
    private final Activity activity;
    private ChoiceAdapter adapter;
    private PermissionDialogBinding binding;
    private GrantedListener grantedListener;

    public PermissionDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity's inflater. With a null parent the attach flag has no effect, and the
        // root is installed through setContentView.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.permission_dialog, null, true);
        setContentView(binding.getRoot());
        binding.overlayPermissionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FloatPermissionActivity.class);
                activity.startActivity(intent);
            }
        });
        binding.accessibilityPermissionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(activity, AccessibilityPermissionActivity.class);
                activity.startActivity(intent);
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null) {
                    return;
                }
                // The checks run in a fixed order, overlay before service. Each missing grant
                // opens its settings screen and ends the click here.
                boolean permission = AppUtils.canDrawOverlay(activity);
                if (!permission) {
                    Intent intent = new Intent(activity, FloatPermissionActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                permission = ServiceUtils.isServiceRunning(TextRecognizeService.class, activity);
                if (!permission) {
                    Intent intent = new Intent(activity, AccessibilityPermissionActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                // With both granted, a set listener takes over and the dialog stays open; the
                // dialog is dismissed only when no listener is set.
                if (grantedListener != null) {
                    grantedListener.onGranted();
                } else {
                    dismiss();
                }
            }
        });
        // Pins the window to the bottom edge at full screen width, as tall as its content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.logDebug("=111=====onStart====");
        refreshState();
    }

    public void setGrantedListener(GrantedListener grantedListener) {
        this.grantedListener = grantedListener;
    }

    /**
     * A granted row is disabled so tapping it no longer opens settings; nothing here enables it
     * again.
     */
    public void refreshState() {
        boolean permission = AppUtils.canDrawOverlay(activity);
        binding.overlaySwitchView.setImageResource(permission ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
        if (permission) {
            binding.overlayPermissionItem.setEnabled(false);
        }
        boolean serviceRunning = ServiceUtils.isServiceRunning(TextRecognizeService.class, activity);
        binding.accessibilitySwitchView.setImageResource(serviceRunning ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
        if (serviceRunning) {
            binding.accessibilityPermissionItem.setEnabled(false);
        }
        // When both grants hold, this fires on every refresh, so the listener can be called more
        // than once, for example on each onStart.
        if (permission && serviceRunning) {
            if (grantedListener != null) {
                grantedListener.onGranted();
            } else {
                dismiss();
            }
        }
    }

    public interface GrantedListener {
        void onGranted();
    }
}
