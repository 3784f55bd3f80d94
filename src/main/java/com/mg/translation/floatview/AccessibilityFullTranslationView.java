/*
 * Overlay that translates the text of several accessibility nodes in one request and draws each
 * translation over its node's place on screen. The constructor inflates the layout, starts a
 * looping scan animation on imageView, then calls translateNodes right away. Each node becomes an
 * OcrResultVO holding its text and screen bounds, and the list goes to translateList. A
 * ListTranslateVO answer is turned into one AccessibilitySimpleView per entry in frameLayout.
 * hideLoading ends the animation loop by setting imageView's tag to Boolean.FALSE, which both
 * animation listeners check.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.translate.dispatch.TranslateCallback;

import com.mg.base.AnalyticsEvents;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.databinding.AccessibilityFullTranslationViewBinding;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityFullTranslationView extends LinearLayout {
    /**
     * These are the two legs of the scan loop; the end of each one starts the other until
     * hideLoading sets the tag.
     */
    Animation showAnimation;
    Animation hideAnimation;
    private final FullTranslationListener listener;
    private final List<AccessibilityNodeInfo> nodes;
    private final Context context;
    private final AccessibilityFullTranslationViewBinding binding;

    public AccessibilityFullTranslationView(Context context, List<AccessibilityNodeInfo> nodes, FullTranslationListener listener) {
        super(context);
        this.context = context;
        this.nodes = nodes;
        this.listener = listener;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.accessibility_full_translation_view, this, true);
        // Must come before translateNodes: hideLoading, reached there on null nodes or on an
        // answer, calls cancel on both animations and would fail if they were still null.
        initAnimations();
        translateNodes();
    }

    public void translateNodes() {
        // A null list hides the animation, shows translate_new_ocr_error_str and closes at once;
        // an empty list still goes to translateList.
        if (nodes == null) {
            hideLoading();
            Toast.makeText(context, context.getString(R.string.translate_new_ocr_error_str), Toast.LENGTH_SHORT).show();
            if (listener != null) listener.onDestroy();
            return;
        }
        List<OcrResultVO> ocrResultList = new ArrayList<>();
        for (AccessibilityNodeInfo child : nodes) {
            // Bounds are in screen coordinates and are later used as the margins of each result
            // view.
            Rect rect = new Rect();
            OcrResultVO ocrResultVO = new OcrResultVO();
            child.getBoundsInScreen(rect);
            ocrResultVO.setSourceStr(child.getText().toString());
            ocrResultVO.setRect(rect);
            ocrResultList.add(ocrResultVO);
        }
        String sourceStr = MmkvCache.getInstance(context).getString("source_country_language", null);
        String destStr = MmkvCache.getInstance(context).getString("translate_country_language", null);
        AnalyticsEvents.reportEvent(context, "double_translate");
        TranslationManager.getInstance(context).translateList(sourceStr, destStr, ocrResultList, new TranslateCallback() {
            @Override
            public void onError(int i, String message) {
                Logger.logDebug("=====onFail=====:" + message + "\t" + isAttachedToWindow());
                // Errors hide the animation even if the view is detached. Code -301 passes the
                // message, or translate_free_error if it is empty, to onError with type 11. Code
                // 7000 calls onLimitReached, and other codes show nothing.
                hideLoading();
                if (i == -301) {
                    if (TextUtils.isEmpty(message)) {
                        message = context.getString(R.string.translate_free_error);
                    }
                    if (listener != null) {
                        listener.onError(message, 11);
                    }
                } else if (i == 7000) {
                    if (listener != null) {
                        listener.onLimitReached();
                    }
                }
            }

            @Override
            public void onSuccess(BaseTranslateVO baseTranslateVO, int i, boolean b) {
                if (!isAttachedToWindow()) return;
                hideLoading();
                // A null or non-list answer hides the animation but draws nothing.
                if (baseTranslateVO == null || !(baseTranslateVO instanceof ListTranslateVO))
                    return;
                ListTranslateVO translateVO = (ListTranslateVO) baseTranslateVO;
                showResults(translateVO.getOcrResultVOList());
            }
        });

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back or settings key-down closes the overlay through the listener; the event still
        // goes on to the superclass.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_SETTINGS) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (listener != null) listener.onDestroy();
        }
        return super.dispatchKeyEvent(event);
    }

    public interface FullTranslationListener {
        void onError(String result, int type);

        void onLimitReached();

        void onDestroy();
    }

    public void hideLoading() {
        binding.imageView.setVisibility(View.GONE);
        showAnimation.cancel();
        hideAnimation.cancel();
        binding.imageView.clearAnimation();
        // FALSE is what stops the loop: an onAnimationEnd that still fires sees it and hides the
        // image instead of starting the other leg.
        binding.imageView.setTag(Boolean.FALSE);
    }

    public void showResults(List<OcrResultVO> result) {
        if (result != null) {
            for (OcrResultVO resultVO : result) {
                Rect rect = resultVO.getRect();
                // Each result view gets the node's size, with its screen position as margins;
                // bounds (40,100)-(240,160) give a 200 by 60 view at left 40, top 100. This
                // matches the screen only when frameLayout starts at the screen's top-left corner.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rect.width(), rect.height());
                params.leftMargin = rect.left;
                params.topMargin = rect.top;
                // Only onCopied acts: it toasts the copied text and closes the whole overlay. The
                // other listener methods do nothing.
                AccessibilitySimpleView simpleResultView = new AccessibilitySimpleView(context, null, false, new AccessibilitySimpleView.ResultListener() {
                    @Override
                    public void onFreeLimit() {

                    }

                    @Override
                    public void onCopied(String content) {
                        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
                        if (listener != null) listener.onDestroy();
                    }

                    @Override
                    public void onError(String message, int type) {

                    }

                    @Override
                    public void onDestroy() {
                    }
                });
                simpleResultView.showResult(true, resultVO.getDestStr());
                binding.frameLayout.addView(simpleResultView, params);
            }
        }
    }

    public void initAnimations() {
        // A null tag counts as running, so the loop starts; only Boolean.FALSE stops it.
        binding.imageView.setTag(null);
        // Moves the image from its laid-out place down by 70% of the parent's height;
        // hideAnimation below moves it from there back up.
        showAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.RELATIVE_TO_PARENT,
                0f, TranslateAnimation.RELATIVE_TO_PARENT, .7f);

        hideAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.RELATIVE_TO_PARENT,
                .7f, TranslateAnimation.RELATIVE_TO_PARENT, 0f);
        hideAnimation.setRepeatMode(Animation.RESTART);
        hideAnimation.setInterpolator(new LinearInterpolator());
        // Each leg takes 1500 ms, so one down-and-up cycle takes 3 s. Fill-after keeps the image
        // at the end of a leg until the next leg starts.
        hideAnimation.setDuration(1500);
        hideAnimation.setFillEnabled(true);
        hideAnimation.setFillAfter(true);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Logger.logDebug("=====22===========onAnimationEnd");
                // Only an explicit FALSE tag ends the loop here; a null or TRUE tag starts
                // showAnimation again.
                if (binding.imageView.getTag() != null && !(Boolean) binding.imageView.getTag()) {
                    binding.imageView.setVisibility(View.GONE);
                    return;
                }
                binding.imageView.startAnimation(showAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        showAnimation.setRepeatMode(Animation.RESTART);
        showAnimation.setInterpolator(new LinearInterpolator());
        showAnimation.setDuration(1500);
        showAnimation.setFillEnabled(true);
        showAnimation.setFillAfter(true);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Logger.logDebug("=====11===========onAnimationEnd");
                // Same check as above, but it restarts with hideAnimation so the two legs
                // alternate.
                if (binding.imageView.getTag() != null && !(Boolean) binding.imageView.getTag()) {
                    binding.imageView.setVisibility(View.GONE);
                    return;
                }
                binding.imageView.startAnimation(hideAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        binding.imageView.startAnimation(showAnimation);
        binding.imageView.setVisibility(View.VISIBLE);
    }
}
