/*
 * Floating view that translates a piece of text and writes the result back into an editable
 * accessibility node. Construction inflates the layout and posts translate, which reads the saved
 * source and target languages and asks TranslationManager for a translation. Answers are handled
 * only while the view is attached. A successful result is written with setNodeText, which then
 * asks the callback to close. Two error codes close the view through the callback, and any other
 * error only hides the progress bar.
 */
package com.mg.translation.floatview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.translate.dispatch.TranslateCallback;

import com.mg.base.AnalyticsEvents;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.databinding.AccessibilityEdittextViewBinding;
import com.mg.translation.translate.vo.BaseTranslateVO;

public class AccessibilityEdittextView extends LinearLayout {
    private final EdittextCallback callback;
    private final AccessibilityNodeInfo nodeInfo;
    private String content;
    private Context context;
    private AccessibilityEdittextViewBinding binding;

    public AccessibilityEdittextView(Context context, AccessibilityNodeInfo nodeInfo, String content, EdittextCallback callback) {
        super(context);
        this.callback = callback;
        this.nodeInfo = nodeInfo;
        this.content = content;
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.accessibility_edittext_view, this, true);
        // Started once the view is in its window: an answer given at once (a gate's refusal) would
        // otherwise be dropped as if it came after the view left.
        post(this::translate);
    }

    public void setNodeText(AccessibilityNodeInfo nodeInfo, String result) {
        try {
            Bundle arguments = new Bundle();
            arguments.putInt("ACTION_ARGUMENT_SELECTION_START_INT", 0);
            // The selection runs over the length of the stored content, for example 0 to 5 for
            // "hello".
            arguments.putInt("ACTION_ARGUMENT_SELECTION_END_INT", content.length());
            arguments.putCharSequence("ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE", result);

            nodeInfo.performAction(AccessibilityNodeInfo.ACTION_FOCUS); //获取焦点
            nodeInfo.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when the write threw, so the view is closed after every write attempt.
        if (callback != null) {
            callback.onDestroy();
        }
    }

    @SuppressLint("RestrictedApi")
    public void showResult(boolean success, final String result) {
        binding.progressBar.setVisibility(View.GONE);

        // onStart runs before the node is written, and only on success; a failed result just
        // leaves the progress bar hidden.
        if (callback != null && success) {
            callback.onStart();
        }
        if (nodeInfo != null && success) {
            if (nodeInfo.getClassName().equals(EditText.class.getName())) {
                setNodeText(nodeInfo, result);
            } else if (nodeInfo.getChildCount() != 0 && nodeInfo.getChild(0) != null) {
                if (nodeInfo.getChild(0).getClassName().equals(EditText.class.getName())) {
                    setNodeText(nodeInfo.getChild(0), result);
                }
            }
        }
    }

    public void translate() {
        Logger.logDebug("开始翻译===:" + content);
        String sourceStr = MmkvCache.getInstance(context).getString("source_country_language", null);
        String destStr = MmkvCache.getInstance(context).getString("translate_country_language", null);
        AnalyticsEvents.reportEvent(context, "edittext_translate");
        // content is read when this posted call runs, so a setText made before then changes what
        // is sent. It also sets the selection end used later in setNodeText.
        TranslationManager.getInstance(context).translateText(content, destStr, sourceStr, new TranslateCallback() {
            @Override
            public void onError(int i, String message) {
                Logger.logDebug("=====onFail=====:" + message + "\t" + isAttachedToWindow());
                // Answers that arrive after the view left its window are dropped, including these
                // errors, so a closed view is never touched.
                if (!isAttachedToWindow()) return;
                // Code -301 shows the message, or translate_free_error when the message is empty,
                // through showError with type 11. Code 7000 calls onLimitReached. Both then close
                // the view.
                if (i == -301) {
                    if (TextUtils.isEmpty(message)) {
                        message = context.getString(R.string.translate_free_error);
                    }
                    if (callback != null) {
                        callback.showError(message, 11);
                        callback.onDestroy();
                    }
                } else if (i == 7000) {
                    if (callback != null) {
                        callback.onLimitReached();
                        callback.onDestroy();
                    }
                } else {
                    showResult(false, message);
                }
            }

            @Override
            public void onSuccess(BaseTranslateVO baseTranslateVO, int i, boolean b) {
                if (!isAttachedToWindow()) return;
                showResult(true, baseTranslateVO.getTranslateResult());
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch outside the view's window closes it through the callback and consumes the event.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            if (callback != null) callback.onDestroy();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface EdittextCallback {
        void showError(String message, int type);

        void onLimitReached();

        void onStart();

        void onDestroy();
    }

    public String getContent() {
        return content;
    }

    public void setText(String content) {
        this.content = content;
    }
}
