/*
 * Shows a text-input translation card with editable source text, its translation, language labels,
 * and copy, speech, swap and translate actions. Unlike the window views, it extends LinearLayout
 * directly. It stores each language choice in MmkvCache under "input_source_country_language" and
 * "input_translate_country_language", both when bus events change it and when the swap button
 * exchanges the pair. The constructor inflates the layout, wires the listeners, fills the labels
 * and subscribes to the result language events. It then shows the given translation or requests
 * one. Observers live until onDetachedFromWindow removes them.
 */
package com.mg.translation.floatview;

import app.language.LanguageProvider;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AppUtils;
import com.mg.base.MmkvCache;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.databinding.TranslationResultTextViewBinding;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.utils.AppRouteUtils;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.TtsPlayer;

public class TextInputView extends LinearLayout {

    // ==================== 成员变量 ====================
    private Context context = null;
    private TranslationResultTextViewBinding binding = null;

    private TextInputListener listener;
    private boolean voiceEnabled;

    /**
     * Language codes shared by the labels, the picker callbacks, the speech check and
     * translateText.
     */
    private String targetLanguage;
    private String inputText;
    private String sourceLanguage;
    private String resultText;


    public interface TextInputListener {
        void onDestroy();
        void onMessage(String message);
        void onError(int errorType, String message);
        void onLanguageClick(boolean isSource, int requestCode, String sourceLan, String toLan, int top);
    }

    public TextInputView(Context context, String inputText, String translatedText,
                           String sourceLang, String targetLang, TextInputListener listener) {
        // Initialization order: binding comes first, then the listeners and labels that use it,
        // then the observers. setupContent runs last so the translation uses the languages already
        // set.
        super(context);

        this.context = context;
        this.listener = listener;
        this.sourceLanguage = sourceLang;
        this.inputText = inputText;
        this.targetLanguage = targetLang;
        this.resultText = translatedText;

        LayoutInflater layoutInflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.translation_result_text_view, this, true);

        setupListeners();

        updateSourceLabel();
        updateTargetLabel();
        registerObservers();

        setupContent();
    }

    public void dismiss() {
        // Only asks the listener to remove the view; the view takes no action itself.
        if (listener != null) {
            listener.onDestroy();
        }
    }

    /**
     * 销毁监听
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the same observer instances added in registerObservers, so the bus stops calling
        // into the detached view.
        LiveEventBus.get(AppConstants.resultOcrValueChange, String.class).removeObserver(sourceObserver);
        LiveEventBus.get("RESULT_TRANSLATE_VALUE_CHANGE", String.class).removeObserver(targetObserver);
    }

    /**
     * observeForever binds to no lifecycle, so these registrations last until
     * onDetachedFromWindow.
     */
    public void registerObservers() {
        LiveEventBus.get(AppConstants.resultOcrValueChange, String.class).observeForever(sourceObserver);
        LiveEventBus.get("RESULT_TRANSLATE_VALUE_CHANGE", String.class).observeForever(targetObserver);
    }

    /**
     * Every source event is both shown and saved, even when it matches the current value.
     */
    private final Observer<String> sourceObserver = source -> {
        this.sourceLanguage = source;
        MmkvCache.getInstance(context).putString("input_source_country_language", sourceLanguage);
        updateSourceLabel();
    };

    private final Observer<String> targetObserver = target -> {
        // Ignored when no target is set or the value is unchanged. Otherwise the new target is
        // saved, the stale translation cleared, and the label and speech icon refreshed. Example:
        // with target "en", an event "ja" stores "ja" and blanks the result, while an event "en"
        // does nothing.
        if (targetLanguage!=null&&!targetLanguage.equals(target)) {
            this.targetLanguage = target;
            MmkvCache.getInstance(context).putString("input_translate_country_language", targetLanguage);
            binding.translateTextView.setText("");
            updateTargetLabel();
            updateVoiceIcon();
        }
    };
    
    public void setupContent() {
        // 如果是OCR单行模式,则把识别出来的字符中的换行符去掉
        if (AppUtils.isOcrOneLineMode(context)&&!TextUtils.isEmpty(inputText)) {
            inputText = inputText.replaceAll("\n", "");
        }
        updateVoiceIcon();
        binding.sourceEditText.setFocusable(true);
        if (!TextUtils.isEmpty(inputText)) {
            binding.sourceEditText.setText(inputText);
            binding.sourceEditText.setSelection(inputText.length());
        }else {
            binding.sourceEditText.setSelection(0);
        }
        // A given translation is shown directly. Otherwise the input is translated, which does
        // nothing when it is empty.
        if (!TextUtils.isEmpty(resultText)) {
            binding.translateTextView.setText(resultText);
            binding.translateTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            translateText(inputText);
        }
    }

    public void updateVoiceIcon() {
        // -1 from findLanguageIndex means the target has no voice support. That selects the muted
        // icon and makes the speech button show a notice instead of speaking.
        voiceEnabled = LanguageProvider.getInstance(context).findLanguageIndex(targetLanguage, false) != -1;
        binding.speechButton.setImageResource(voiceEnabled?R.drawable.ic_baseline_volume_up_24:R.drawable.baseline_volume_off_24);
    }

    public void updateSourceLabel() {
        // "Auto" has no LanguageVO and uses the fixed auto-identify string; an unresolved code
        // keeps the old label.
        if ("Auto".equals(sourceLanguage)) {
            binding.fromCountryText.setText(context.getString(R.string.language_Auto_Identify));
            return;
        }
        LanguageVO languageVO = TranslationManager.getInstance(context).getTranslateLanguage(sourceLanguage);
        if (languageVO!=null) {
            String languageText = context.getString(languageVO.getIconRes());
            binding.fromCountryText.setText(languageText);
        }
    }

    public void updateTargetLabel() {
        LanguageVO languageVO = TranslationManager.getInstance(context).getTranslateLanguage(targetLanguage);
        if (languageVO!=null) {
            String languageText = context.getString(languageVO.getIconRes());
            binding.toCountryText.setText(languageText);
        }
    }


    public void setupListeners() {
        binding.sourceEditText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // 关闭按钮
        binding.closeButton.setOnClickListener(v -> dismiss());
        // 复制
        binding.sourceCopyButton.setOnClickListener(v -> {
            String sourceText = binding.sourceEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(sourceText)) {
                AppUtils.copyToClipboard(context, sourceText);
                if (listener != null) {
                    listener.onMessage(context.getString(R.string.translate_copy_str));
                }
            }
        });
        // 发音
        binding.speechButton.setOnClickListener(v -> {
            String sourceText = binding.translateTextView.getText().toString().trim();
            if (!TextUtils.isEmpty(sourceText)) {
                if (voiceEnabled) {
                    // The player is fetched on each tap rather than kept in a field, and it speaks
                    // the translated text in the target language.
                    TtsPlayer.getInstance(context)
                            .speakText(sourceText, targetLanguage, result -> {
                        if (listener != null) {
                            listener.onMessage(result);
                        }
                    });
                }else{
                    if (listener != null) {
                        listener.onMessage(context.getString(R.string.voice_not_support_str));
                    }
                }
            }
        });
        // 复制
        binding.copyButton.setOnClickListener(v -> {
            String resultText = binding.translateTextView.getText().toString().trim();
            if (!TextUtils.isEmpty(resultText)) {
                AppUtils.copyToClipboard(context, resultText);
                if (listener != null) {
                    listener.onMessage(context.getString(R.string.translate_copy_str));
                }
            }
        });

        // Translates whatever is in the edit box now, not the original input.
        binding.translateButton.setOnClickListener(v -> translateText(binding.sourceEditText.getText().toString()));

        binding.fromCountryText.setOnClickListener(v -> {
            if (listener != null) {
                // The top offset passed here is always 0, unlike the window views, which pass the
                // card position.
                listener.onLanguageClick(true, 3,sourceLanguage,targetLanguage, 0);
            }
        });
        binding.toCountryText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLanguageClick(false, 3,sourceLanguage,targetLanguage, 0);
            }
        });

        binding.resultDialogTopImageView.setOnClickListener(v -> {
            // Returns without change while the source is "Auto". Otherwise it exchanges the codes,
            // clears the old translation and persists both keys before relabeling.
            if ("Auto".equals(sourceLanguage)) {
                return;
            }
            String temp = sourceLanguage;
            sourceLanguage = targetLanguage;
            targetLanguage = temp;
            binding.translateTextView.setText("");
            MmkvCache.getInstance(context).putString("input_source_country_language", sourceLanguage);
            MmkvCache.getInstance(context).putString("input_translate_country_language", targetLanguage);
            updateSourceLabel();
            updateTargetLabel();
            updateVoiceIcon();
        });
    }
    
    public void translateText(String text) {
        // Empty or null text returns before any request. Otherwise the progress bar stays visible
        // until either callback hides it.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);

        TranslationManager.getInstance(context).translateText(text, sourceLanguage, targetLanguage, new TranslateCallback() {
            @Override
            public void onSuccess(BaseTranslateVO resultVO, int sourceIndex, boolean isAutoIdentify) {
                binding.progressBar.setVisibility(View.GONE);
                // Reads the result from the base getTranslateResult with no ListTranslateVO
                // branch, masks it, and scrolls back to the top.
                binding.translateTextView.setText(AppRouteUtils.maskSensitiveWords(resultVO.getTranslateResult()));
                binding.translateTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
                binding.translateTextView.scrollTo(0, 0);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // The error goes to the listener first, and the old translation text is left as it
                // was.
                if (listener != null) {
                    listener.onError(errorCode, errorMessage);
                }
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

}
