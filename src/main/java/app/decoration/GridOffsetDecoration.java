/*
 * Gives grid items a left offset that grows with their column in a three-column layout.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridOffsetDecoration extends RecyclerView.ItemDecoration {


    private int spacing;

    public GridOffsetDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The column is the adapter position modulo 3, so position 7 gets 1 × spacing; NO_POSITION
        // (-1) gives -1, falls to the else branch and gets 2 × spacing.
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            outRect.left = 0;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            outRect.left = spacing;
        } else {
            outRect.left = spacing * 2;
        }
    }
}
