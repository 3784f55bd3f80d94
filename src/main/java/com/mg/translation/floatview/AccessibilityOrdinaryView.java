/*
 * Floating card that shows a piece of text, translates it and offers speech and copy actions on
 * the result. Construction inflates the layout, shows the source text and posts translate.
 * translate picks the languages, enables speech only for a destination that LanguageProvider
 * finds, and starts a looping rotation on iconImage. The answer goes to showTranslateResult, which
 * ends that loop, shows the text and, 200 ms later, reports the toolbar height to heightListener.
 * Back, settings and outside touches close the card through the listener, and detaching stops any
 * speech.
 */
package com.mg.translation.floatview;

import app.language.LanguageProvider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.translate.dispatch.TranslateCallback;

import com.mg.base.AnalyticsEvents;
import com.mg.base.AppUtils;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.databinding.AccessibilityOrdinaryViewBinding;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.utils.TtsPlayer;

public class AccessibilityOrdinaryView extends LinearLayout {
    private String content;
    private OrdinaryListener listener;
    private Context context;
    private boolean translateEnabled;
    private TtsPlayer ttsManager;
    private HeightListener heightListener;
    private Animation loadingAnimation;
    private AccessibilityOrdinaryViewBinding binding;

    public AccessibilityOrdinaryView(Context context, String content, OrdinaryListener listener, HeightListener heightListener) {
        super(context);
        this.content = content;
        this.listener = listener;
        this.heightListener = heightListener;
        initView(context);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_SETTINGS) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (listener != null) listener.onDestroy();
        }
        return super.dispatchKeyEvent(event);
    }

    public String getContent() {
        return content;
    }

    /**
     * Reads the shown text, so after an uncoded error it returns the error message, and speech and
     * copy act on that message.
     */
    public String getTranslateResult() {
        return binding.copyText.getText().toString();
    }


    public void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.accessibility_ordinary_view, this, true);
        binding.titleText.setText(content);

        // Started once the view is in its window: an answer given at once (a gate's refusal) would
        // otherwise be dropped as if it came after the view left.
        post(this::translate);

        // Does nothing on an empty result. When translate found no index for the destination
        // language, it only toasts voice_not_support_str.
        binding.speechImage.setOnClickListener(v -> {
            String result = getTranslateResult();
            if (!TextUtils.isEmpty(result)) {
                if (translateEnabled) {
                    String destStr = MmkvCache.getInstance(context).getString("translate_country_language", null);
                    // TtsPlayer is fetched on first use and kept so that onDetachedFromWindow can
                    // stop it.
                    if (ttsManager == null) {
                        ttsManager = TtsPlayer.getInstance(context);
                    }
                    ttsManager.speakText(result, destStr, message -> {
                        if (listener != null) listener.showToast(message);
                    });
                } else {
                    if (listener != null) {
                        listener.showToast(context.getString(R.string.voice_not_support_str));
                    }
                }
            }
        });
        // Copies the shown result to the clipboard and toasts translate_copy_str; an empty result
        // does nothing, and the card stays open either way.
        binding.closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = getTranslateResult();
                if (!TextUtils.isEmpty(result)) {
                    AppUtils.copyToClipboard(context, result);
                    if (listener != null)
                        listener.showToast(context.getString(R.string.translate_copy_str));
                }
            }
        });
    }

    @SuppressLint("RestrictedApi")
    public void showTranslateResult(boolean success, String result) {
        binding.iconImage.setVisibility(View.GONE);
        binding.iconImage.clearAnimation();
        // Nulling the animation is what stops the restart in startLoadingAnimation's listener.
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
            loadingAnimation = null;
        }
        // Only a non-null result is trimmed; null is passed to setText as is.
        if (result != null) {
            result = result.trim();
        }
        binding.copyText.setText(result);
        // Heights are read 200 ms later so the new text has been laid out, and the read is skipped
        // if the card was closed in the meantime. With a minimum of 120 px and text 300 px tall,
        // the text becomes scrollable. This check runs only when heightListener is set.
        binding.copyText.postDelayed(() -> {
            if (!isAttachedToWindow()) return;
            if (heightListener != null) {
                heightListener.onHeightChanged(binding.toolbarLayout.getHeight());
                int textHeight = binding.copyText.getHeight();
                int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.accessibility_ordinary_min_height);
                if (textHeight > dimensionPixelOffset) {
                    binding.copyText.setMovementMethod(ScrollingMovementMethod.getInstance());
                }
                Logger.logDebug("最新的高度:" + binding.toolbarLayout.getHeight() + "\t" + textHeight + "\t" + dimensionPixelOffset);
            }
        }, 200);
    }


    public void startLoadingAnimation() {
        // The listener restarts the same animation at each end while loadingAnimation is non-null,
        // so it spins until showTranslateResult clears it.
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.ld_rotate_anim);
        binding.iconImage.startAnimation(loadingAnimation);
        loadingAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (binding.iconImage != null && binding.iconImage.getContext() != null && loadingAnimation != null) {
                    binding.iconImage.startAnimation(loadingAnimation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void translate() {
        String sourceStr = MmkvCache.getInstance(context).getString("source_country_language", null);
        String destStr = MmkvCache.getInstance(context).getString("translate_country_language", null);
        // An index of -1 turns speech off and shows the muted speaker icon; any other index turns
        // it on.
        int index = LanguageProvider.getInstance(context).findLanguageIndex(destStr, false);
        translateEnabled = index != -1;
        binding.speechImage.setImageResource(translateEnabled ? R.drawable.ic_baseline_volume_up_24 : R.drawable.baseline_volume_off_24);
        startLoadingAnimation();
        AnalyticsEvents.reportEvent(context, "Ordinary_translate");
        // Source comes before target here, and the answer is ignored once the card has left its
        // window.
        TranslationManager.getInstance(context).translateText(content, sourceStr, destStr, new TranslateCallback() {
            @Override
            public void onError(int i, String message) {
                Logger.logDebug("=====onFail=====:" + message + "\t" + isAttachedToWindow());
                if (!isAttachedToWindow()) return;
                // Code -301 sends the message, or translate_free_error if the message is empty, to
                // onError with type 11. Code 7000 calls onLimitReached. Both then close the card,
                // and any other code shows the message in place of a translation.
                if (i == -301) {
                    if (TextUtils.isEmpty(message)) {
                        message = context.getString(R.string.translate_free_error);
                    }
                    if (listener != null) {
                        listener.onError(message, 11);
                        listener.onDestroy();
                    }
                } else if (i == 7000) {
                    if (listener != null) {
                        listener.onLimitReached();
                        listener.onDestroy();
                    }
                } else {
                    showTranslateResult(false, message);
                }
            }

            @Override
            public void onSuccess(BaseTranslateVO baseTranslateVO, int i, boolean b) {
                if (!isAttachedToWindow()) return;
                showTranslateResult(true, baseTranslateVO.getTranslateResult());
            }
        });

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any speech started by the speaker button once the card leaves its window.
        if (ttsManager != null) ttsManager.stop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An outside touch closes the card and consumes the event.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            if (listener != null) listener.onDestroy();
            return true;
        }
        return super.onTouchEvent(event);
    }


    public interface OrdinaryListener {
        void showToast(String message);

        void onError(String result, int type);

        void onLimitReached();

        void onDestroy();
    }

    public interface HeightListener {
        void onHeightChanged(int height);
    }

    /**
     * content is read when the posted translate runs, so a change before then alters what is
     * translated; the title text is not updated.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
