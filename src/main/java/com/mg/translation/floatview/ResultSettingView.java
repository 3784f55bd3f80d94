/*
 * Provides a floating settings panel for the result text size, stored in MmkvCache. A switch under
 * "TEXTSIZE_AUTO_KEY" chooses between auto and default sizing, and updateVisibility shows only the
 * size row for that mode. Each row has minus and plus buttons that change its own stored size,
 * under "TEXTSIZE_AUTO_SIZE_KEY" or "TEXTSIZE_DEFAULT_SIZE_KEY", both defaulting to 12. Tapping
 * outside, the close button or a configuration change asks the listener to dismiss the panel.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.mg.base.MmkvCache;
import com.mg.translation.R;
import com.mg.translation.databinding.TranslationResultSettingViewBinding;

public class ResultSettingView extends BaseWindowView {
    private final Context context;
    private final TranslationResultSettingViewBinding binding;
    private final ResultSettingDismissListener listener;

    public interface ResultSettingDismissListener {
        void onDestroy();
    }

    public ResultSettingView(Context context, ResultSettingDismissListener listener) {
        super(context);

        this.listener = listener;
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.translation_result_setting_view, this, true);

        // Must run after inflation; it also loads the stored values into the controls.
        setupListeners();

        setCustomWidth(context, binding.settingRootLayout);
    }

    public void setupListeners() {
        // Clicks on this outer view dismiss the panel.
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onDestroy();
            }
        });

        binding.closeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDestroy();
            }
        });

        // 自动字号
        boolean isAuto = MmkvCache.getInstance(context).getBoolean("TEXTSIZE_AUTO_KEY", true);
        binding.autoTextsizeSwitch.setChecked(isAuto);
        binding.autoTextsizeSwitch.setOnCheckedChangeListener((v,checked) -> {
            // Writes the new state first so that updateVisibility, which re-reads the cache, sees
            // it.
            MmkvCache.getInstance(context).putBoolean("TEXTSIZE_AUTO_KEY",checked);
            updateVisibility();
        });
        int textSize = MmkvCache.getInstance(context).getInt("TEXTSIZE_AUTO_SIZE_KEY", 12);
        binding.autoTextsizeTextView.setText(String.valueOf(textSize));

        binding.autoRemoveImageView.setOnClickListener(v -> {
            // Reads the stored value rather than the displayed text. A decrement is saved only
            // while the result stays above 8, so 9 is the smallest reachable size. For example,
            // from 9 a tap computes 8, nothing is saved, and 9 stays shown.
            int value = MmkvCache.getInstance(context).getInt("TEXTSIZE_AUTO_SIZE_KEY", 12);
            value--;
            if (value>8) {
                MmkvCache.getInstance(context).putInt("TEXTSIZE_AUTO_SIZE_KEY",value);
                binding.autoTextsizeTextView.setText(String.valueOf(value));
            }
        });
        binding.autoAddImageView.setOnClickListener(v -> {
            // Increments without a cap; each tap stores and shows the new value.
            int value = MmkvCache.getInstance(context).getInt("TEXTSIZE_AUTO_SIZE_KEY", 12);
            value++;
            MmkvCache.getInstance(context).putInt("TEXTSIZE_AUTO_SIZE_KEY",value);
            binding.autoTextsizeTextView.setText(String.valueOf(value));
        });
        // 默认字号
        int textSize1 = MmkvCache.getInstance(context).getInt("TEXTSIZE_DEFAULT_SIZE_KEY", 12);
        binding.defaultTextsizeTextView.setText(String.valueOf(textSize1));

        binding.defaultRemoveImageView.setOnClickListener(v -> {
            // Same rule as the auto row: the lowest size it can store is 9.
            int value = MmkvCache.getInstance(context).getInt("TEXTSIZE_DEFAULT_SIZE_KEY", 12);
            value--;
            if (value>8) {
                MmkvCache.getInstance(context).putInt("TEXTSIZE_DEFAULT_SIZE_KEY",value);
                binding.defaultTextsizeTextView.setText(String.valueOf(value));
            }
        });
        binding.defaultAddImageView.setOnClickListener(v -> {
            int value = MmkvCache.getInstance(context).getInt("TEXTSIZE_DEFAULT_SIZE_KEY", 12);
            value++;
            MmkvCache.getInstance(context).putInt("TEXTSIZE_DEFAULT_SIZE_KEY",value);
            binding.defaultTextsizeTextView.setText(String.valueOf(value));
        });


        updateVisibility();
    }

    public void updateVisibility() {
        // The two rows are mutually exclusive; with no stored value, auto mode is assumed.
        boolean isAuto = MmkvCache.getInstance(context).getBoolean("TEXTSIZE_AUTO_KEY", true);
        binding.autoTextsizeLayout.setVisibility(isAuto?VISIBLE:GONE);
        binding.defaultTextsizeLayout.setVisibility(isAuto?GONE:VISIBLE);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Any configuration change, such as a rotation, closes the panel instead of laying it out
        // again.
        super.onConfigurationChanged(newConfig);
        if (listener != null) {
            listener.onDestroy();
        }
    }
}
