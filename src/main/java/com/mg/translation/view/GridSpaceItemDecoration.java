/*
 * Gives grid items horizontal offsets that add up to a gap of totalSpacing between adjacent
 * columns, with none at the outer edges. Every item except those in the first row gets
 * verticalSpacing above it.
 */
package com.mg.translation.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int totalSpacing;
    private int verticalSpacing;
    private int spanCount;
    private final String TAG = "GridSpaceItemDecoration";

    public GridSpaceItemDecoration(int spanCount, int verticalSpacing, int totalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.totalSpacing = totalSpacing;

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int i = parent.getChildAdapterPosition(view);
        int column = i % spanCount;
        // With spanCount 3 and totalSpacing 30, columns get left/right 0/20, 10/10 and 20/0. Every
        // item gives up 20px of width, and each inner gap is 20 + 10 = 30.
        outRect.left = totalSpacing * column / spanCount;
        outRect.right = totalSpacing - (totalSpacing * (column + 1)) / spanCount;
        // Positions below spanCount form the first row, which gets no top offset.
        if (i >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
