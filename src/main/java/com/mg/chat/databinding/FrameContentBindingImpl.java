/*
 * Builds a FrameContentBinding from an inflated tree. Unlike the other binding classes here, it
 * reads slot 0 as a FrameLayout. It fills the other six fields from ids mapped to slots 1 to 6.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.chat.R;

public class FrameContentBindingImpl extends FrameContentBinding {
    /**
     * No id in this table uses slot 0, which the constructor reads as the FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linear_layout, 1);
        sViewsWithIds.put(R.id.caption_text, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.value_text, 5);
        sViewsWithIds.put(R.id.icon_image, 6);
    }

    public FrameContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FrameContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 0 holds a view that is not a FrameLayout, the cast throws ClassCastException. If
        // slot 0 was left empty, frameLayout is set to null.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        bindRoot(root);
    }
}
