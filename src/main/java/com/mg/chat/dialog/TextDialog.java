/*
 * Borderless dialog that shows a single piece of text from the dialog_text_only layout, optionally
 * with a clear window background and no dimming. The layout is set in the constructor rather than
 * in onCreate, so setMessageText works before the dialog is shown; onCreate only adjusts the
 * window.
 */
package com.mg.chat.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.mg.chat.R;

public class TextDialog extends AppCompatDialog {

    // UI
    private TextView messageView;

    // State
    private boolean mTransparentBackground;

    public TextDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * The flag is assigned before initView and read later in onCreate; there is no setter, so it
     * is fixed at construction.
     */
    public TextDialog(@NonNull Context context, boolean transparentBackground) {
        super(context);
        this.mTransparentBackground = transparentBackground;
        initView();
    }

    private void initView() {
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text_only);
        messageView = findViewById(R.id.messageView);
    }

    public void setMessageText(String text) {
        // Null or empty text is ignored, which leaves the previous message in place.
        if (TextUtils.isEmpty(text) || messageView == null) {
            return;
        }
        messageView.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window == null) {
            return;
        }

        if (mTransparentBackground) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Zero dim keeps the content behind the dialog fully visible.
            window.setDimAmount(0f);

        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
