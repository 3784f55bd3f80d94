/*
 * Centered dialog that inflates the dialog_action layout through data binding and runs the primary
 * listener when its message view is tapped. Listeners are stored through setters and read at click
 * time, so they can be set before or after the dialog is shown.
 */
package com.mg.chat.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mg.chat.R;
import com.mg.chat.databinding.DialogActionBinding;

public class ActionDialog extends SizedDialog {
    private Context context4;
    private ActionListener secondaryListener, primaryListener;
    private DialogActionBinding binding;

    public interface ActionListener {
        void onAction();
    }

    public ActionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context4 = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context4), R.layout.dialog_action, null, false);
        setContentView(binding.getRoot());

        // Tapping does nothing while no primary listener is set, and it never dismisses the
        // dialog.
        binding.messageView.setOnClickListener(v -> {
            if (primaryListener == null) return;
            primaryListener.onAction();
        });
        setupCenteredWindow(context4);
    }

    public void setSecondaryListener(ActionListener listener) {
        this.secondaryListener = listener;
    }

    public void setPrimaryListener(ActionListener listener) {
        this.primaryListener = listener;
    }
}
