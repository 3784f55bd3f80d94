/*
 * Centered confirm dialog built from the dialog_message layout, with a title, confirm and cancel
 * buttons, and an optional listener. Both buttons dismiss the dialog first and then notify the
 * listener. The text setters and hideButtons change only views that onCreate has already looked
 * up, so calls made before the dialog is first shown are silently ignored.
 */
package com.mg.chat.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.chat.R;

public class MessageDialog extends SizedDialog {
    private Context context3;
    private ConfirmListener listener;
    private View buttonBar;
    TextView titleView,confirmButton,cancelButton;
    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }

    public MessageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context3 = context;
    }

    /**
     * 设置弹窗底部“确认”按钮的文本
     * @param text 要设置的按钮文本
     */
    public void setConfirmText(String text) {
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
    }

    public void setButtonTexts(String confirmText, String cancelText) {
        if (confirmButton != null) {
            confirmButton.setText(confirmText);
        }
        if (cancelButton != null) {
            cancelButton.setText(cancelText);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        titleView = findViewById(R.id.titleView);
        confirmButton = findViewById(R.id.confirmButton);
        cancelButton = findViewById(R.id.cancelButton);
        buttonBar = findViewById(R.id.buttonBar);

        // Dismiss runs before the callback, so a listener that opens another dialog does so after
        // this one has closed.
        findViewById(R.id.cancelButton).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        // Unlike the other view accesses, this one has no null check, so the layout must contain
        // confirmButton.
        confirmButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        setupCenteredWindow(context3);
    }


    /**
     * Hides the cancel button and the whole button bar, which leaves a dialog that closes only by
     * back or an outside touch, as configured by setupCenteredWindow.
     */
    public void hideButtons() {
        if (cancelButton != null) {
            cancelButton.setVisibility(View.GONE);
        }
        if (buttonBar != null) {
            buttonBar.setVisibility(View.GONE);
        }
    }

    public void setCancelText(String text) {
        if (cancelButton != null) {
            cancelButton.setText(text);
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

}
