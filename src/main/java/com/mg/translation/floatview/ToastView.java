/*
 * Shows a short text message as a floating toast. It asks its listener to remove it either on a
 * tap or 3000 ms after creation, whichever comes first.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;
import com.mg.translation.databinding.TranslationToastViewBinding;

public class ToastView extends LinearLayout {
    private final TranslationToastViewBinding binding;

    public ToastView(Context context, String text, ToastDismissListener listener) {
        super(context);
        LayoutInflater layoutInflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.translation_toast_view, this, true);
        binding.textView.setText(text);
        // The delay is measured from construction, and the callback runs on the main thread
        // through the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (listener != null) {
                listener.onDestroy();
            }
        }, 3000);
        this.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDestroy();
            }
        });
    }

    public interface ToastDismissListener {
        void onDestroy();
    }
}
