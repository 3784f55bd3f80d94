package com.mg.chat.module.image.camera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The focus frame on the camera preview: shown centred on the tapped point, tinted green or red by
 * the focus result, then hidden. The result calls may come from any thread.
 */
public class FocusImageView extends AppCompatImageView {
    private static final long HIDE_DELAY_MS = 1000;
    private final Runnable hide = () -> setVisibility(View.GONE);

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void showFocus(Point point) {
        post(() -> {
            removeCallbacks(hide);
            clearColorFilter();
            setX(point.x - getWidth() / 2f);
            setY(point.y - getHeight() / 2f);
            setVisibility(View.VISIBLE);
            setScaleX(1.3f);
            setScaleY(1.3f);
            animate().scaleX(1f).scaleY(1f).setDuration(300).start();
            postDelayed(hide, 3000);
        });
    }

    public void focusSuccess() {
        showResult(Color.GREEN);
    }

    public void focusFailed() {
        showResult(Color.RED);
    }

    private void showResult(int color) {
        post(() -> {
            setColorFilter(color);
            removeCallbacks(hide);
            postDelayed(hide, HIDE_DELAY_MS);
        });
    }
}
