/*
 * Overlay view that dims itself with a translucent black mask and cuts a clear rectangle where the
 * user drags. A press fixes one corner in touchX and touchY, each move resizes selectionRect
 * toward the finger, and release reports the rectangle's top-left corner and size to the
 * SelectionListener. A release with zero width or height reports onCancel instead.
 */
package com.mg.translation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.mg.base.Logger;

public class GameView extends View {
    private Paint paint = null;
    private SelectionListener listener;

    private final int borderWidth = 5;

    /**
     * In view coordinates, kept ordered (left ≤ right, top ≤ bottom) by the recompute at the end
     * of onTouchEvent. It stays empty until the first touch, so early draws show only the mask.
     */
    private final Rect selectionRect = new Rect(0, 0, 0, 0);

    /**
     * The press point, which serves as the fixed corner while dragging.
     */
    private int touchX = 0, touchY = 0;

    public GameView(Context context) {
        super(context);
        initPaint();
    }

    public GameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();

    }

    public GameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public GameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    /**
     * onRectSelected receives the top-left corner and a positive width and height.
     */
    public interface SelectionListener {
         void onRectSelected(int x, int y, int width, int height) ;

        public void onReset() ;

        public void onCancel() ;
    }

    /**
     * onDraw switches this same paint to FILL and CLEAR mode before every draw, so the STROKE
     * style set here does not survive the first draw.
     */
    public void initPaint(){
        paint = new Paint();

        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
       paint.setColor(Color.GREEN);
        paint.setAlpha(100);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new paint is built each frame for the mask, alpha 130 black over the whole view.
        Paint paint2 = new Paint();
       // 遮罩颜色
        paint2.setColor(Color.BLACK);
        paint2.setAlpha(130);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint2);
       // 框框颜色
        paint.setStyle(Paint.Style.FILL);
        // CLEAR sets the covered pixels to transparent, punching the selection out of the mask
        // just drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(selectionRect, paint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // DOWN and MOVE break out to the rectangle recompute below, while UP and every other
        // action return without changing the rectangle.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Invalidates the old selection; the recompute below then collapses the rectangle
                // to the press point, clearing the previous selection.
                invalidate(selectionRect);
               // 记录按下时的起点坐标
                touchX = x;
                touchY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) { 
                   // 将画的框框大小在回调函数中回传
                    int curWidth = Math.abs(selectionRect.width());
                    int curHeight = Math.abs(selectionRect.height());
                    Logger.logDebug("rect.width():" + selectionRect.width()+"\trect.height():" + selectionRect.height()+"\tx:" + x+ "\ty:" + y+ "\tmTouchX:" + touchX+ "\tmTouchY:" + touchY);
                    // A tap without movement leaves the rectangle collapsed at the press point
                    // with width 0, so it reports onCancel.
                    if (curWidth<=0 || curHeight<=0){
                        listener.onCancel();
                    }else {
                        int curX = 0;
                        int curY = 0;
                        // Picks the smaller edge as the origin. For example, pressing at (300,400)
                        // and dragging to (100,150) gives left 100 and top 150, reported as
                        // onRectSelected(100,150,200,250).
                        if (selectionRect.left < selectionRect.right) {
                            curX = selectionRect.left;
                        } else {
                            curX = selectionRect.right;
                        }
                        if (selectionRect.top < selectionRect.bottom) {
                            curY = selectionRect.top;
                        } else {
                            curY = selectionRect.bottom;
                        }
                        Logger.logDebug("==curX=:"+curX+"\t"+"curY:"+curY);
                        listener.onRectSelected(curX, curY, curWidth, curHeight);
                    }
                }

                return true;
            case MotionEvent.ACTION_MOVE:
                break;
            // Other actions, such as cancel or extra pointers, are consumed without touching the
            // rectangle or calling the listener.
            default:
                return true;
        }
        // 重新计算矩形执行的x及y坐标点
        if (touchX < x) {
           // 从左到右
            selectionRect.left = touchX;
            selectionRect.right = x;
        } else {
           // 从右到左
            selectionRect.left = x;
            selectionRect.right = touchX;
        }
        if (touchY < y) {
            selectionRect.top = touchY;
            selectionRect.bottom = y;
        } else {
           // 从下往上
            selectionRect.top = y;
            selectionRect.bottom = touchY;
        }
        // Redraws the whole view because the mask covers all of it, not just the changed area.
        invalidate();
        return true;
    }

    public void setUpListen(SelectionListener listener) {
        this.listener = listener;
    }

}
