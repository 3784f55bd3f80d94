/*
 * Dialog that inflates the permission screen layout through data binding and forwards clicks on
 * its open button to a PermissionListener. The listener is read on each click, so it may be set
 * before or after show. While it is null, clicks do nothing, and the dialog itself is not
 * dismissed by the click.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;
import com.mg.translation.databinding.PermissionScreenDialogBinding;

public class PermissionDialog extends androidx.appcompat.app.AppCompatDialog {
    private PermissionListener listener;
    private final Context context;

    public PermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null parent, LayoutInflater ignores attachToRoot, so the root view is only
        // attached by setContentView below.
        PermissionScreenDialogBinding binding = DataBindingUtil.inflate((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.permission_screen_dialog, null, true);
        setContentView(binding.getRoot());
        binding.openButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    /**
     * Invoked on the main thread from the open button's click handler; any dismissal is left to
     * the implementer.
     */
    public interface PermissionListener {
        public void onConfirm();
    }
}
