/*
 * Hosts the full-screen OCR result overlay, whose layout holds a FullTranslationView. It forwards
 * result taps and settings taps to its TranslationListener. A tap on the root layout, or a destroy
 * request from the inner view, is treated as a back press. showResults passes the OCR boxes,
 * bitmap and screen size to the inner view and attaches its callbacks, and detaching clears the
 * root layout's children.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.mg.base.AnalyticsEvents;
import com.mg.translation.R;
import com.mg.translation.databinding.TranslationResultCaptureBinding;
import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.List;

/**
 * Hiển thị kết quả OCR trong một overlay (FullTranslationView)
 */
public class TranslationView extends BaseWindowView {

    private final TranslationResultCaptureBinding binding;
    private final TranslationListener listener;
    private final Context context;
    private int displayMode;

    // ==================== Interface ====================
    public interface TranslationListener {
        void onWordSelected(OcrResultVO ocrResultVO);
        void onSettingsClick();
        void onDestroy();
    }

    // ==================== Constructor ====================

    public TranslationView(Context context, TranslationListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        LayoutInflater layoutInflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.translation_result_capture, this, true);
        // A tap anywhere on the root layout closes the overlay through the same path as back.
        binding.rootLayout.setOnClickListener(v -> TranslationView.this.onBackPressed());
        binding.settingsButton.setOnClickListener(v -> {
            // 上报设置点击事件
            AnalyticsEvents.reportEvent(context, "setting");
            if (TranslationView.this.listener != null) {
                TranslationView.this.listener.onSettingsClick();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Without a listener nothing happens; the base back handling is not called.
        if (listener == null) {
            return;
        }
        listener.onDestroy();
    }

    // ==================== FullTranslationView Management ====================

    public void showResults(List<OcrResultVO> ocrResults, Bitmap finalDisplayBitmap, int screenWidth, int screenHeight) {
        // The inner view takes the arguments in a different order: width, height, then bitmap. Its
        // callbacks are attached right after the results are set.
        binding.fullTranslationView.showResults(ocrResults, screenWidth,screenHeight, finalDisplayBitmap);
        // 设置回调
        binding.fullTranslationView.setTranslationListen(new FullTranslationView.TranslationListener() {
            @Override
            public void onResultClick(OcrResultVO ocrResultVO) {
                if (listener != null) {
                    listener.onWordSelected(ocrResultVO);
                }
            }
            @Override
            public void onDestroy() {
                // Routes the inner view's destroy request through onBackPressed so it reaches the
                // listener's onDestroy.
                TranslationView.this.onBackPressed();
            }
        });

        // 强制重绘
        binding.fullTranslationView.invalidate();
        binding.fullTranslationView.invalidate();
    }

    // ==================== Lifecycle Management ====================

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (binding != null) {
            // Removes every child of rootLayout when the overlay leaves the window.
            binding.rootLayout.removeAllViews();
        }
    }
}
