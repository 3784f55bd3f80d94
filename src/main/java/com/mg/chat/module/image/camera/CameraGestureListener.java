/*
 * Turns raw touch events on a view into scale, single-tap, double-tap and long-press calls on one
 * optional callback. Every event goes to the scale detector first. The gesture detector only sees
 * an event while no scale gesture is in progress, so taps and long presses are not reported during
 * a pinch. Each callback call is skipped while no callback is set.
 */
package com.mg.chat.module.image.camera;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class CameraGestureListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;


    private CameraGestureCallback callback;


    ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        //缩放操作
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // This is the span ratio since the previous scale event, not since the gesture began.
            // It is above 1 when the fingers spread and below 1 when they pinch, and it is
            // forwarded without being accumulated.
            float scaleFactor = detector.getScaleFactor();

            if (callback != null) {
                callback.onScale(scaleFactor);
            }
            return true;
        }
    };

    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        // 单击操作
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (callback != null) {
                callback.onSingleTap(e.getX(), e.getY());
            }
            return true;
        }

        // 双击操作
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (callback != null) {
                callback.onDoubleTap(e.getX(), e.getY());
            }
            return true;
        }

        //长按操作
        @Override
        public void onLongPress(MotionEvent e) {
            // 处理长按事件
            if (callback != null) {
                callback.onLongPress(e.getX(), e.getY());
            }
        }

        //滑动操作
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Flings are consumed here but not forwarded to the callback.
            return true;
        }
    };

    public void setCallback(CameraGestureCallback gestureCallback) {
        this.callback = gestureCallback;
    }

    public CameraGestureListener(Context context) {
        gestureDetector = new GestureDetector(context, gestureListener);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        //缩放、双击、长按、滑动不能同时操作，优先缩放操作
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true for every event keeps the rest of each gesture coming to this listener,
        // which both detectors need.
        return true;
    }

    public interface CameraGestureCallback {
        void onScale(float scaleFactor);

        void onSingleTap(float x, float y);

        void onDoubleTap(float x, float y);

        void onLongPress(float x, float y);
    }
}
