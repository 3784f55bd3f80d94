/*
 * Divider decoration for a vertical list: getItemOffsets reserves a gap below each item, and
 * onDraw paints a filled rectangle into exactly that gap. Builder-style setters set color,
 * thickness, side offsets, insets and excluded positions, converting dp to pixels through the
 * stored context. The last item and excluded positions get no gap, so their painted rectangle has
 * zero height.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.base.ScreenUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "LinearItemDecoration";

    private Context context;
    private Paint dividerPaint;
    /**
     * Divider thickness in pixels. It is the bottom offset and, read back through
     * getBottomDecorationHeight, the height painted in onDraw.
     */
    private int bottomSpacing;

    private int leftOffset = 0; // 默认左侧偏移量
    private int rightOffset = 0; // 默认右侧偏移量

    private List<Integer> excludedPositions = new ArrayList<>();

    /**
     * Insets shorten only the painted line, unlike leftOffset and rightOffset, which shift the
     * item itself.
     */
    private int leftInset; // 分隔线左侧的偏移量
    private int rightInset; // 分隔线右侧的偏移量

    public LinearItemDecoration(Context context) {
        this.context = context;
        // 默认为 1dp
        this.bottomSpacing = ScreenUtils.dpIntToPx(context, 1);

        // 初始化画笔
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    public LinearItemDecoration setColor(int color) {
        // 更改画笔颜色
        dividerPaint.setColor(color);
        return this;
    }

    /**
     * Accepts fractional dp through dpToPx, whereas the constructor's 1dp default uses dpIntToPx.
     */
    public LinearItemDecoration setHeight(float dp) {
        // 更改分隔线高度
        bottomSpacing = ScreenUtils.dpToPx(context, dp);
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // 设置左侧和右侧的偏移量
        outRect.left = leftOffset;
        outRect.right = rightOffset;

        // 获取当前 Item 的 position
        int position = parent.getChildLayoutPosition(view);
        int itemCount = state.getItemCount();

        // 如果当前 Item 被排除或者是最后一个 Item，则不绘制分隔线
        if (excludedPositions.contains(position) || position == itemCount - 1) {
            outRect.bottom = 0;
        } else {
            // 设置底部偏移量
            outRect.bottom = bottomSpacing;
        }
    }

    /**
     * Arguments are in dp; 16 gives 16dp in pixels on each side, applied to every item, including
     * excluded ones.
     */
    public LinearItemDecoration setHorizontalOffsets(int leftOffset, int rightOffset) {
        this.leftOffset = ScreenUtils.dpIntToPx(context, leftOffset);
        this.rightOffset = ScreenUtils.dpIntToPx(context, rightOffset);
        return this;
    }

    /**
     * Appends to the existing list, so repeated calls add up; duplicates do no harm because only
     * contains() is checked.
     */
    public LinearItemDecoration setExcludedPositions(int[] positions) {
        if (excludedPositions == null) {
            excludedPositions =   new ArrayList<>();
        }

        for (int position : positions) {
            excludedPositions.add(position);
        }

        return this;
    }

    public LinearItemDecoration setInsets(int leftInset, int rightInset) {
        this.leftInset = ScreenUtils.dpIntToPx(context, leftInset);
        this.rightInset = ScreenUtils.dpIntToPx(context, rightInset);
        return this;
    }


    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // 如果 RecyclerView 的布局管理器为空，则返回
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        // 获取 RecyclerView 的内边距
        int left = parent.getPaddingLeft();
        int right = parent.getPaddingRight();

        // 遍历所有子视图，计算分隔线的位置
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Decoration widths include the offsets set in getItemOffsets, so the line starts
            // after padding, leftOffset and leftInset.
            int leftMargin = layoutManager.getLeftDecorationWidth(child);
            int rightMargin = layoutManager.getRightDecorationWidth(child);
            // Despite its name, this holds the bottom decoration height (bottomSpacing, or 0),
            // which makes the rectangle fill the gap below the child.
            int topMargin = layoutManager.getBottomDecorationHeight(child);


            int actualLeft = left + leftMargin + leftInset;
            // For example, getWidth 1080, rightMargin 0, padding 16 and rightInset 32 give a right
            // edge of 1032.
            int actualRight = parent.getWidth() - rightMargin - right - rightInset;

            // getBottom ignores translation, so an animating item's divider stays at its laid-out
            // bottom.
            int top = child.getBottom();
            int bottom = child.getBottom() + topMargin;

            RectF divider = new RectF(actualLeft, top, actualRight, bottom);
            canvas.drawRect(divider, dividerPaint);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
