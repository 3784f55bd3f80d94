/*
 * Shows a small overlay window through WindowManager and turns touches on it into listener
 * callbacks. A GestureDetector sorts each touch. Taps, double taps and long presses reach the
 * listener only if the builder set clickable. Scrolls move the window params only if draggable is
 * set. When the finger lifts after a drag, the window snaps to a side edge (if auto-adsorb is on),
 * and the position is saved to MmkvCache. The shown flag records whether the view is attached, so
 * layout updates are sent only while it is on screen.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.mg.base.MmkvCache;
import com.mg.base.ScreenUtils;
import com.mg.translation.R;
import com.mg.translation.databinding.FloatCaptureImplBinding;
import com.mg.translation.utils.AppConstants;

/**
 * The floating bubble. A tap, a double tap and a long press go to the FloatListener; dragging
 * moves the bubble and reports the point under its centre on each move (onPositionTap). The
 * position is stored under AppConstants.floatX/YPositionKey when a drag ends.
 */
public class FloatView {
    private final Context context;
    private final Builder builder;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final FloatCaptureImplBinding binding;
    private FloatListener listener;
    /**
     * True between show and dismiss. It guards addView and removeView against a second call and
     * gates updateViewLayout.
     */
    private boolean shown;
    /**
     * Set by any scroll that moved the window and cleared when that gesture ends, so a plain tap
     * never runs onDragEnd.
     */
    private boolean dragged;

    public interface FloatListener {
        void onSingleClick();

        void onDoubleClick();

        void onPositionTap(int x, int y, boolean isTapAtRight);

        void onLongPress();
    }

    private FloatView(Builder builder) {
        this.builder = builder;
        context = builder.context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.float_capture, null, false);
        params = FloatWindowManager.createFloatParams(builder.width, builder.height, builder.x, builder.y, true);
        // Pulls the builder's position back inside the screen before the first show.
        clampToScreen();
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming ACTION_DOWN makes the touch listener return true, so the view keeps
                // receiving the moves and ups that follow.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a double tap is ruled out, so a double tap never also produces
                // onSingleClick.
                if (builder.clickable && listener != null) listener.onSingleClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (builder.clickable && listener != null) listener.onDoubleClick();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (builder.clickable && listener != null) listener.onLongPress();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Returning false leaves the scroll unhandled, and the window stays where it is.
                if (!builder.draggable) return false;
                // distanceX is the previous point minus the current one, so subtracting it moves
                // the window with the finger. For example, a finger moving 30 px right gives
                // distanceX -30, and x grows by 30.
                params.x -= (int) distanceX;
                params.y -= (int) distanceY;
                clampToScreen();
                update();
                dragged = true;
                if (listener != null) {
                    // Centre of the window. For example, x 500 and width 120 give 560; on a 1080
                    // px wide screen that is past 540, so isTapAtRight is true.
                    int centerX = params.x + params.width / 2;
                    listener.onPositionTap(centerX, params.y + params.height / 2,
                            centerX > ScreenUtils.getScreenWidth(context) / 2);
                }
                return true;
            }
        });
        binding.getRoot().setOnTouchListener((v, event) -> {
            boolean handled = detector.onTouchEvent(event);
            // Runs after the detector, so the last scroll is applied before the position is
            // snapped and saved. CANCEL counts too, so an interrupted drag is still stored.
            if (dragged && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                dragged = false;
                onDragEnd();
            }
            return handled;
        });
    }

    public void show() {
        if (shown) return;
        // Uses the clamped params. Adding the same root twice would throw, hence the shown guard
        // above.
        windowManager.addView(binding.getRoot(), params);
        shown = true;
    }

    public void dismiss() {
        if (!shown) return;
        windowManager.removeView(binding.getRoot());
        shown = false;
    }

    public void setProgressVisible(boolean visible) {
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setFloatListener(FloatListener listener) {
        this.listener = listener;
    }

    private void onDragEnd() {
        if (builder.autoAdsorb) {
            // Snaps to the nearer side edge.
            int screenWidth = ScreenUtils.getScreenWidth(context);
            // Compares the window centre with the screen middle. For example, on a 1080 px screen
            // a 120 px window at x 500 has its centre at 560, which is at least 540, so x becomes
            // 960, flush with the right edge.
            params.x = params.x + params.width / 2 < screenWidth / 2 ? 0 : screenWidth - params.width;
            update();
        }
        // Stored after the snap, so the saved x is the edge value rather than the raw drag
        // position.
        MmkvCache.getInstance(context).putInt(AppConstants.floatXPositionKey, params.x);
        MmkvCache.getInstance(context).putInt(AppConstants.floatYPositionKey, params.y);
    }

    private void clampToScreen() {
        // Keeps the window fully on screen. If the window is wider than the screen, min gives a
        // negative value and max pins it at 0.
        params.x = Math.max(0, Math.min(params.x, ScreenUtils.getScreenWidth(context) - params.width));
        params.y = Math.max(0, Math.min(params.y, ScreenUtils.getScreenHeight(context) - params.height));
    }

    private void update() {
        // Before show nothing is attached, so only params change; show then adds the view with
        // them.
        if (shown) windowManager.updateViewLayout(binding.getRoot(), params);
    }

    /**
     * Collects the options for FloatView. Flags default to false, and size and position default to
     * 0, unless set.
     */
    public static class Builder {
        private final Context context;
        private boolean draggable;
        private boolean autoAdsorb;
        private boolean clickable;
        private int width;
        private int height;
        private int x;
        private int y;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public Builder setAutoAdsorb(boolean autoAdsorb) {
            this.autoAdsorb = autoAdsorb;
            return this;
        }

        public Builder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setPosition(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        /**
         * Each call inflates a new view and creates fresh window params from the current options.
         */
        public FloatView build() {
            return new FloatView(this);
        }
    }
}
