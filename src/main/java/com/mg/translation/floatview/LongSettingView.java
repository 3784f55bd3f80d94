/*
 * Shows a floating panel with the current OCR source and translation target languages. It reads
 * them from the MmkvCache keys "source_country_language" and "translate_country_language" and
 * turns them into display labels through TranslationManager. Tapping either language row hands
 * both stored keys and the panel's top offset to the LongSettingListener, which picks the new
 * language. The close button or the area outside the card ends the panel through onDestroy. Two
 * LiveEventBus observers, registered at the end of setupView and removed in onDetachedFromWindow,
 * refresh the labels when either language changes elsewhere.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.databinding.LongSettingViewBinding;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.TranslateUtils;

public class LongSettingView extends BaseWindowView {

    private Context context;
    private LongSettingViewBinding binding;
    private LongSettingListener listener;

    /**
     * Callbacks for the host: onLanguageClick asks it to open a language picker, and onDestroy
     * asks it to remove this panel.
     */
    public interface LongSettingListener {
        void onLanguageClick(boolean isSource, int requestCode, String sourceLan, String toLan, int top);
        void onDestroy();
    }

    public LongSettingView(Context context, LongSettingListener listener) {
        super(context);
        this.listener = listener;
        setupView(context);
    }

    /**
     * Runs the base back handling first, then lets the listener tear the panel down.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (listener != null) {
            listener.onDestroy();
        }
    }

    /**
     * observeForever has no lifecycle owner, so these registrations stay active until
     * onDetachedFromWindow removes the same observer instances.
     */
    public void registerObservers() {
        LiveEventBus.get(AppConstants.sourceValueChange, String.class).observeForever(sourceObserver);
        LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).observeForever(targetObserver);
    }

    /**
     * Field initializers run after super(context) returns and before the rest of the constructor
     * body, so both observers exist by the time setupView registers them. The event payload is
     * ignored; each refresh re-reads the stored key instead.
     */
    private final Observer<String> sourceObserver = s -> refreshSourceLanguage();
    private final Observer<String> targetObserver = s -> refreshTargetLanguage();


    public void setupView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.long_setting_view, this, true);

        binding.mainSourceView.setOnClickListener(v -> {
            if (listener != null) {
                // Top edge of the card within its parent, passed on so the picker can be placed
                // relative to the panel.
                int top = binding.rootView.getTop();
                String source = MmkvCache.getInstance(context).getString("source_country_language", null);
                String translate = MmkvCache.getInstance(context).getString("translate_country_language", null);
                listener.onLanguageClick(true, 0,source,translate, top);
            }
        });
        binding.closeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDestroy();
            }
        });
        binding.rootLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDestroy();
            }
        });
        // An empty listener makes the card consume its own taps, so a tap inside it does not fall
        // through to rootLayout and close the panel.
        binding.rootView.setOnClickListener(v -> {
        });

        binding.mainToView.setOnClickListener(v -> {
            if (listener != null) {
                int top = binding.rootView.getTop();
                Logger.logDebug("top:" + top);
                String source = MmkvCache.getInstance(context).getString("source_country_language", null);
                String translate = MmkvCache.getInstance(context).getString("translate_country_language", null);
                listener.onLanguageClick(false, 0,source,translate, top);
            }
        });
        setCustomWidth(context, binding.rootView);
        // Labels are filled once here; later changes arrive through the observers registered next.
        refreshLanguages();
        registerObservers();
    }

    public void refreshLanguages() {
        refreshSourceLanguage();
        refreshTargetLanguage();
    }

    /**
     * A null stored key, or a key TranslationManager does not resolve, leaves the current label
     * unchanged.
     */
    public void refreshSourceLanguage() {
        String key = MmkvCache.getInstance(context).getString("source_country_language", null);
        LanguageVO languageVO = TranslationManager.getInstance(context).getOcrLanguage(key);
        if (languageVO != null) {
            String label = context.getString(languageVO.getIconRes());
            // 拉丁语系自动识别时追加后缀
            if (TranslateUtils.isLatinAutoLanguage(languageVO)) {
                label += " (" + context.getString(R.string.auto_latin_str) + ")";
            }
            binding.translationSourceTextView.setText(label);
        }
    }

    public void refreshTargetLanguage() {
        String key = MmkvCache.getInstance(context).getString("translate_country_language", null);
        LanguageVO languageVO = TranslationManager.getInstance(context).getTranslateLanguage(key);
        if (languageVO != null) {
            String label = context.getString(languageVO.getIconRes());
            binding.translationToTextView.setText(label);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters exactly the instances added in registerObservers; otherwise the bus would
        // keep the detached view reachable and keep updating it.
        LiveEventBus.get(AppConstants.sourceValueChange, String.class).removeObserver(sourceObserver);
        LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).removeObserver(targetObserver);
    }


}
