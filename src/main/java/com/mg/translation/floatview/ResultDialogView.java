/*
 * Presents a floating dialog with editable source text, its translation, and labels for the source
 * and target languages. It also offers copy, speech, swap and retranslate actions. The language
 * codes live in sourceLanguage and targetLanguage, which the labels, the picker callbacks, the
 * speech check and translateText all share. LiveEventBus events replace these codes, and the swap
 * button exchanges them. Translation runs through TranslationManager with a callback that hides
 * the progress bar and writes the masked result. On detach the bus observers are removed and any
 * speech in progress is stopped.
 */
package com.mg.translation.floatview;

import app.language.LanguageProvider;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AppUtils;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.databinding.TranslationAlertDialogBinding;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.AppRouteUtils;
import com.mg.translation.utils.TtsPlayer;

/**
 *翻译结果弹窗view
 */
public class ResultDialogView extends BaseWindowView {
    private final Context context;
    private final ResultDialogListener listener;
    private final String resultText;
    /**
     * True when LanguageProvider finds targetLanguage (with the false flag passed to
     * findLanguageIndex). updateVoiceIcon recomputes it whenever the target changes.
     */
    private boolean voiceEnabled;
    /**
     * Obtained lazily on the first speech tap, so it stays null if speech was never used, and
     * onDetachedFromWindow then skips stop().
     */
    private TtsPlayer speechPlayer;
    private TranslationAlertDialogBinding binding;
    private String targetLanguage;
    /**
     * Not final because setupContent may strip line breaks from it before display.
     */
    private String inputText;
    private String sourceLanguage;

    /**
     * ResultDialogListener:回调事件
     */
    public interface ResultDialogListener {
        void onLanguageClick(boolean isSource, int requestCode, String sourceLan, String toLan, int top);
        void onMessage(String message);
        void onError(int error, String message);
        void onDestroy();
    }

    /**
     * Order matters: binding must be inflated before setupListeners and the label updates touch
     * it. setupContent runs last so the voice icon and any translation use the languages already
     * in place.
     */
    public ResultDialogView(Context context, String inputText, String resultText,
                            String fromLan, String toLan, ResultDialogListener listener) {
        super(context);
        this.binding = null;
        this.context = context;
        this.listener = listener;

        this.sourceLanguage = fromLan;
        this.inputText = inputText;
        this.targetLanguage = toLan;
        this.resultText = resultText;

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.translation_result_dialog_view, this, true);

        setupListeners();
        updateSourceLabel();
        updateTargetLabel();
        registerObservers();
        setupContent();

        setCustomWidth(context, binding.rootLayout);
    }

    /**
     * Does not call the base back handling; closing is left entirely to the listener. The close
     * button and background taps also route here.
     */
    @Override
    public void onBackPressed() {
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
        LiveEventBus.get(AppConstants.resultOcrValueChange, String.class).removeObserver(sourceObserver);
        LiveEventBus.get("RESULT_TRANSLATE_VALUE_CHANGE", String.class).removeObserver(targetObserver);
        
        if (speechPlayer != null) {
            speechPlayer.stop();
        }
    }

    public void updateVoiceIcon() {
        // findLanguageIndex returning -1 means no match, which picks the muted icon. The speech
        // button then reports voice_not_support_str instead of speaking.
        voiceEnabled = LanguageProvider.getInstance(context).findLanguageIndex(targetLanguage, false) != -1;
        binding.speechButton.setImageResource(voiceEnabled?R.drawable.ic_baseline_volume_up_24:R.drawable.baseline_volume_off_24);
    }

    public void registerObservers() {
        LiveEventBus.get(AppConstants.resultOcrValueChange, String.class).observeForever(sourceObserver);
        LiveEventBus.get("RESULT_TRANSLATE_VALUE_CHANGE", String.class).observeForever(targetObserver);
    }

    /**
     * Accepts any new source, including "Auto", and only relabels; the shown translation stays
     * until the user translates again.
     */
    private final Observer<String> sourceObserver = source -> {
        this.sourceLanguage = source;
        updateSourceLabel();
    };

    /**
     * Skips the event when no target is set yet or the value is unchanged. Example: with target
     * "en", an event "en" does nothing, while "fr" stores "fr", clears the old translation,
     * relabels and rechecks speech support. The translation is not redone automatically.
     */
    private final Observer<String> targetObserver = target -> {
        if (targetLanguage!=null&&!targetLanguage.equals(target)) {
            this.targetLanguage = target;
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
        
        // A supplied result is shown as is. Otherwise the input is translated, and translateText
        // returns at once on empty input, leaving the result area blank.
        if (!TextUtils.isEmpty(resultText)) {
            binding.translateTextView.setText(resultText);
            binding.translateTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            translateText(inputText);
        }
    }

    public void updateSourceLabel() {
        // "Auto" has no LanguageVO, so it gets the fixed auto-identify label; any other code that
        // does not resolve leaves the label as it was.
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
        
        binding.closeButton.setOnClickListener(v -> onBackPressed());
        
        binding.backgroundView.setOnClickListener(v -> onBackPressed());
        
        // Consuming taps on the card keeps them from reaching backgroundView, which would close
        // the dialog.
        binding.rootLayout.setOnClickListener(v -> {});
        
        binding.speechButton.setOnClickListener(v -> {
            // Speaks the translated text, not the source; blank text does nothing.
            String sourceText = binding.translateTextView.getText().toString().trim();
            if (!TextUtils.isEmpty(sourceText)) {
                if (voiceEnabled) {
                    String key = targetLanguage;
                    if(speechPlayer==null){
                        speechPlayer = TtsPlayer.getInstance(context);
                    }
                    // TtsPlayer reports its outcome as a message string that is passed straight to
                    // the listener.
                    speechPlayer.speakText(sourceText, key, result -> {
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
        
        binding.sourceCopyButton.setOnClickListener(v -> {
            String sourceText = binding.sourceEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(sourceText)) {
                AppUtils.copyToClipboard(context, sourceText);
                if (listener != null) {
                    listener.onMessage(context.getString(R.string.translate_copy_str));
                }
            }
        });
        
        binding.resultCopyButton.setOnClickListener(v -> {
            String resultText = binding.translateTextView.getText().toString().trim();
            if (!TextUtils.isEmpty(resultText)) {
                AppUtils.copyToClipboard(context, resultText);
                if (listener != null) {
                    listener.onMessage(context.getString(R.string.translate_copy_str));
                }
            }
        });

        // Retranslates the current edit-box contents, which may differ from the original
        // inputText.
        binding.translateButton.setOnClickListener(v -> translateText(binding.sourceEditText.getText().toString()));
        
        binding.fromCountryText.setOnClickListener(v -> {
            if (listener != null) {
                // Passes both current codes and the card's top offset so the picker can place
                // itself; the new choice comes back through the bus observers.
                listener.onLanguageClick(true, 3,sourceLanguage,targetLanguage, binding.rootLayout.getTop());
            }
        });
        
        binding.toCountryText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLanguageClick(false, 3,sourceLanguage,targetLanguage, binding.rootLayout.getTop());
            }
        });
        
        binding.swapButton.setOnClickListener(v -> {
            // Swapping is refused while the source is "Auto", since that code would otherwise
            // become the target.
            if ("Auto".equals(sourceLanguage)) {
                return;
            }
            String temp = sourceLanguage;
            sourceLanguage = targetLanguage;
            targetLanguage = temp;
            // The old translation no longer matches the language pair, so it is cleared; a new one
            // needs the translate button.
            binding.translateTextView.setText("");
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
                String resultText;
                // List results are read through ListTranslateVO's own getTranslateResult; every
                // other type uses the base method.
                if (resultVO instanceof ListTranslateVO) {
                    resultText = ((ListTranslateVO)resultVO).getTranslateResult();
                }else {
                    resultText = resultVO.getTranslateResult();
                }
                // The result passes through maskSensitiveWords before display, and scrollTo(0, 0)
                // resets any scroll left over from the previous result.
                binding.translateTextView.setText(AppRouteUtils.maskSensitiveWords(resultText));
                binding.translateTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
                binding.translateTextView.scrollTo(0, 0);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // The error is forwarded before the progress bar is hidden, and the previous
                // translation text stays in place.
                if (listener != null) {
                    listener.onError(errorCode, errorMessage);
                }
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }
}
