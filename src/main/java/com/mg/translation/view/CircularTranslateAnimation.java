/*
 * Animation that moves a view around a circle once per cycle, starting at the bottom point,
 * centered on the view's center and using the given radius. initialize fixes the center and start
 * point from the view's layout position. Each frame, applyTransformation computes the next point
 * on the circle and translates by the previous point minus that point, remembering the point for
 * the next frame.
 */
package com.mg.translation.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CircularTranslateAnimation extends Animation {

    private final View view;
    private final float radius;
    /**
     * Absolute layout coordinates computed in initialize from the view's left and top plus half
     * its size.
     */
    private float centerX, centerY;
    private float previousX, previousY;
    /**
     * The last applied step; a frame at time 0 reapplies it instead of computing a new point.
     */
    private float deltaX, deltaY;

    public CircularTranslateAnimation(View view, float radius) {
        this.view = view;
        this.radius = radius;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Time 0 is handled separately: the matrix gets the stored step, which is zero until a
        // later frame has run.
        if (interpolatedTime == 0.0f) {
            t.getMatrix().setTranslate(deltaX, deltaY);
        } else {
            // 根据插值时间计算角度，范围为[0, 360)
            float angle = (float) Math.toRadians((interpolatedTime * 360 + 90) % 360);

            // 计算当前视图的新坐标
            float newX = (float) (centerX + radius * Math.cos(angle));
            // The 90° offset makes time 0 start at the bottom of the circle, since y grows
            // downward. For example, at time 0.25 the angle is 180°, giving newX = centerX −
            // radius and newY = centerY.
            float newY = (float) (centerY + radius * Math.sin(angle));

            // 计算坐标变化，并应用于视图的位移
            float dx = previousX - newX;
            float dy = previousY - newY;

            // Carried across frames and across repeats, so each frame's translation depends only
            // on the previous frame's point.
            previousX = newX;
            previousY = newY;

            deltaX=dx;
            deltaY=dy;

            t.getMatrix().setTranslate(dx, dy);
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // 计算圆的中心点坐标
        int width2 = width / 2;
        int height2 = height / 2;
        centerX = view.getLeft() + width2;
        centerY = view.getTop() + height2;
        // Starting at centerY + radius matches the angle at time 0, so the first computed step is
        // zero rather than a jump.
        previousX = centerX;
        previousY = centerY + radius;
    }

    @Override
    public boolean willChangeBounds() {
        // Returning true tells the framework the transformation can move the view outside its
        // bounds, so the parent redraws a wider area.
        return true;
    }
}
