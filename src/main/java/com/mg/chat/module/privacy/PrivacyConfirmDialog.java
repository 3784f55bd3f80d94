/*
 * A privacy prompt dialog that inflates the shared policy layout and wires its agree and disagree
 * buttons to optional callbacks. Callers register listeners through the two setters, and the click
 * handlers read those fields at click time, so setting them before or after show() both work. The
 * binding is only assigned in onCreate, so resizeLayout must be called after the dialog has been
 * created, for example after show().
 */
package com.mg.chat.module.privacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mg.base.ScreenUtils;
import com.mg.chat.R;
import com.mg.chat.databinding.PolicyBinding;

public class PrivacyConfirmDialog extends Dialog {

    private Context context;

    public PrivacyConfirmDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    private ConfirmListener agreeListener;

    public void setAgreeListener(ConfirmListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    /**
     * Stretches the content area to full width and half the screen height; on a 2000-pixel-tall
     * screen the height becomes (int) (2000 * 0.5) = 1000. It returns quietly without a context,
     * and it needs onCreate to have run because it reads the binding.
     */
    public void resizeLayout() {
        if (context == null) {
            return;
        }
        ViewGroup.LayoutParams params = binding.contentLayout.getLayoutParams();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (ScreenUtils.getScreenHeight(context) * 0.5);
        binding.contentLayout.setLayoutParams(params);
    }

    private ConfirmListener disagreeListener;

    public void setDisagreeListener(ConfirmListener disagreeListener) {
        this.disagreeListener = disagreeListener;
    }

    private PolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null parent and not attached, so setContentView on the
        // next line is what puts it in the dialog window.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.policy, null, false);
        setContentView(binding.getRoot());
        binding.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered a click does nothing; these handlers never dismiss
                // the dialog, so closing it is up to the callback.
                if (null == agreeListener) {
                    return;
                }
                agreeListener.onConfirm();
            }
        });
        binding.disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == disagreeListener) {
                    return;
                }
                disagreeListener.onConfirm();
            }
        });
    }

    /**
     * One callback type serves both buttons; which button fired is known only from the setter that
     * registered the listener.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
