/*
 * Turns gestures on the live preview into CameraX actions. A pinch scales the current zoom ratio,
 * a double tap toggles between minimum and mid zoom, and a single tap runs autofocus at the
 * touched point while driving the focusImage indicator. zoomState is the camera's zoom LiveData,
 * captured when the listener was installed and read fresh on every gesture. Each action is skipped
 * while fragment.camera is null.
 */
package com.mg.chat.module.image;

import android.graphics.Point;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

class PreviewGestureCallback implements com.mg.chat.module.image.camera.CameraGestureListener.CameraGestureCallback {
    final CameraTranslateFragment fragment;
    final LiveData zoomState;

    PreviewGestureCallback(CameraTranslateFragment fragment, LiveData zoomState) {
        this.fragment = fragment;
        this.zoomState = zoomState;
    }

    @Override
    public void onScale(float scaleFactor) {
        if (fragment.camera == null) return;
        // Multiplies the current ratio, so 2.0 with a scale factor of 1.1 requests 2.2.
        float current = ((ZoomState) zoomState.getValue()).getZoomRatio();
        fragment.camera.getCameraControl().setZoomRatio(current * scaleFactor);
    }

    @Override
    public void onLongPress(float x, float y) {

    }

    @Override
    public void onDoubleTap(float x, float y) {
        if (fragment.camera == null) return;
        float minZoom = ((ZoomState)
                Objects.requireNonNull(zoomState.getValue())).getMinZoomRatio();
        // Any zoom above the minimum resets to linear zoom 0, which is the minimum; at the minimum
        // it jumps to linear 0.5, halfway along the linear range.
        if (((ZoomState) zoomState.getValue()).getZoomRatio() > minZoom) {
            fragment.camera.getCameraControl().setLinearZoom(0F);
        } else {
            fragment.camera.getCameraControl().setLinearZoom(0.5F);
        }
    }

    @Override
    public void onSingleTap(float x, float y) {
        if (fragment.camera == null) return;
        MeteringPointFactory factory = fragment.binding.previewView.getMeteringPointFactory();
        MeteringPoint point = factory.createPoint(x, y);
        // Autofocus only, with CameraX cancelling the action after 3 seconds.
        FocusMeteringAction action = new FocusMeteringAction.Builder(point,
                FocusMeteringAction.FLAG_AF)
                .setAutoCancelDuration(3, TimeUnit.SECONDS)
                .build();
        fragment.binding.focusImage.showFocus(new Point((int) x, (int) y));
        ListenableFuture<FocusMeteringResult> future = fragment.camera.getCameraControl().startFocusAndMetering(action);
        // The result is read on the fragment's single executor thread and shown on the main thread.
        future.addListener(() -> {
            try {
                FocusMeteringResult result = future.get();
                // focusImage.post moves the success or failure indicator update onto the UI
                // thread.
                fragment.binding.focusImage.post(() -> {
                    if (result.isFocusSuccessful()) {
                        fragment.binding.focusImage.focusSuccess();
                    } else {
                        fragment.binding.focusImage.focusFailed();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, fragment.executor);
    }
}
