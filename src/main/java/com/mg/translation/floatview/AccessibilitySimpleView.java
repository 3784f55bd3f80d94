/*
 * Shows a small floating view that translates a piece of text and displays the result. The
 * constructor inflates the layout and, when there is text, posts requestTranslation so the request
 * starts after the view is attached. The translation callback is ignored once the view is
 * detached. Successful results and ordinary errors both go through showResult, which hides the
 * progress bar, adds an auto-sizing text view and, on success with translation enabled, speaks the
 * result through TtsPlayer. Tapping the root copies any result and asks the listener to close the
 * view. A touch outside also closes it, and detaching stops speech.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.translate.dispatch.TranslateCallback;
import com.mg.base.AnalyticsEvents;
import com.mg.base.AppUtils;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.databinding.AccessibilityViewBinding;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.utils.TtsPlayer;
import com.mg.translation.view.AutoScaleTextView;

public class AccessibilitySimpleView extends LinearLayout {

    /**
     * Gets error, copy, free-limit and close notices. Every call checks it for null, so null is
     * allowed.
     */
    private final ResultListener listener;
    private AccessibilityViewBinding binding;
    /**
     * Text to translate. requestTranslation reads it when it runs, but initView decides whether to
     * post that request from the value passed to the constructor.
     */
    private String content;
    /**
     * Last message passed to showResult, whether result text or error text. It is null until then,
     * which makes a root tap skip copying.
     */
    private String translateResult;
    /**
     * When false, successful results are shown but not spoken.
     */
    private final boolean translateEnabled;
    private Context context;
    /**
     * Created on the first spoken result and stopped in onDetachedFromWindow.
     */
    private TtsPlayer translator;
    public interface ResultListener {

        void onError(String msg, int errorCode);

        void onDestroy();

        void onCopied(String msg);

        void onFreeLimit();
    }

    public AccessibilitySimpleView(Context context, String content, boolean enabledTranslate, ResultListener listener) {
        super(context);
        this.listener = listener;
        translateEnabled = enabledTranslate;
        this.content = content;
        initView(context);
    }

    /**
     * Must run before any other method, because it creates binding.
     */
    public void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.accessibility_view, this, true);
        if(!TextUtils.isEmpty(content)) {
            // Started once the view is in its window: an answer given at once (a gate's refusal) would
            // otherwise be dropped as if it came after the view left.
            post(this::requestTranslation);
        }
        // Copying happens only when there is a non-empty result, but the close request is sent
        // either way, so a tap while loading simply dismisses the view.
        binding.rootLayout.setOnClickListener(view -> {
            String result = getTranslateResult();
            if(!TextUtils.isEmpty(result)) {
                AppUtils.copyToClipboard(context, result);
                if (listener != null) {
                    listener.onCopied(context.getString(R.string.translate_copy_str));
                }
            }
            if(listener != null) {
                listener.onDestroy();
            }
        });
    }

    /**
     * Takes both result text and error text. It fills the root layout with a new text view and
     * switches the background from the loading state.
     */
    public void showResult(boolean isSuccess, String message) {
        translateResult = message;
        binding.progressBar.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // On API 26 and above, the platform's uniform auto-size fits the text between 1sp and 13sp
        // in 1sp steps. Older versions use AutoScaleTextView with a fixed 12px start size.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // This local name shadows the binding field, so the layout is reached through
            // this.binding below.
            TextView binding = new TextView(context);
            binding.setText(translateResult);
            binding.setTextColor(context.getColor(R.color.color_4a75f2));
            binding.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            binding.setTypeface(Typeface.SANS_SERIF);
            binding.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12);
            binding.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            binding.setAutoSizeTextTypeUniformWithConfiguration(1, 13, 1, TypedValue.COMPLEX_UNIT_SP);
            this.binding.rootLayout.addView(binding, layoutParams);
        } else {
            AutoScaleTextView text = new AutoScaleTextView(context);
            text.setText(translateResult);
            text.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            text.setTypeface(Typeface.SANS_SERIF);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12);
            text.setTextColor(context.getColor(R.color.color_4a75f2));
            binding.rootLayout.addView(text, layoutParams);
        }
        this.binding.rootLayout.setBackgroundResource(R.drawable.accessibility_translate_bg);
        // The spoken language is the stored target-language key, which is null when nothing is
        // stored.
        if(isSuccess && translateEnabled) {
            String speakLang = MmkvCache.getInstance(context).getString("translate_country_language", null);
           if(translator == null){
               translator = TtsPlayer.getInstance(context);
           }
            // The string that TtsPlayer returns is handed to the listener through onCopied.
            translator.speakText(message, speakLang, (result)->{
                if(AccessibilitySimpleView.this.listener != null) {
                    AccessibilitySimpleView.this.listener.onCopied(result);
                }
            });
        }
    }

    /**
     * Source and target codes come from MmkvCache and are null when unset. Progress stays visible
     * until showResult hides it or the listener closes the view.
     */
    public void requestTranslation() {
        binding.progressBar.setVisibility(View.VISIBLE);
        String source = MmkvCache.getInstance(context).getString("source_country_language", null);
        String translate = MmkvCache.getInstance(context).getString("translate_country_language", null);
        AnalyticsEvents.reportEvent(context, "simple_translate");
        TranslationManager.getInstance(context).translateText(content, source, translate, new TranslateCallback() {
            @Override
            public void onError(int mode, String errorCode) {
                Logger.logDebug("=====onFail=====:"+mode+"\t"+AccessibilitySimpleView.this.isAttachedToWindow());
                // Answers may arrive after the view was removed. Once it is detached, the error is
                // only logged.
                if(AccessibilitySimpleView.this.isAttachedToWindow()){
                    // Here errorCode holds message text. Mode -301 sends that text, or the stock
                    // free-error string when it is empty, with code 11 and then closes. Mode 7000
                    // calls onFreeLimit and then closes. Any other mode shows the text as the
                    // result, so a tap copies it.
                    if (mode == -301) {
                        String msg = errorCode;
                        if (TextUtils.isEmpty(msg)) {
                            msg = context.getString(R.string.translate_free_error);
                        }
                        if (listener != null) {
                            listener.onError(msg, 11);
                            listener.onDestroy();
                        }
                    } else if (mode == 7000) {
                        if (listener != null) {
                            listener.onFreeLimit();
                            listener.onDestroy();
                        }
                    } else {
                        AccessibilitySimpleView.this.showResult(false, errorCode);
                    }
                }
            }

            @Override
            public void onSuccess(BaseTranslateVO vo, int mode, boolean isSaveToDb) {
                // Same detach guard as onError, so a late success neither adds views nor starts
                // speech.
                if (!isAttachedToWindow()) {
                    return;
                }
                AccessibilitySimpleView.this.showResult(true, vo.getTranslateResult());
            }
        });
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTranslateResult() {
        return translateResult;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops speech so audio does not go on after the view leaves its window.
        if(translator != null) {
            translator.stop();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_OUTSIDE is delivered only when the hosting window watches outside touches. Here
        // it closes the view and consumes the event.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            if (listener != null) {
                listener.onDestroy();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
