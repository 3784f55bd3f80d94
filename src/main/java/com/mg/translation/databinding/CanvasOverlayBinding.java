/*
 * Finds the game view and settings button of canvas_view by id, hands them to CanvasViewBinding,
 * then marks the binding for its first bind.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Binds layout canvas_view (root tag "layout/canvas_view_0") to CanvasViewBinding.
 */
public class CanvasOverlayBinding extends CanvasViewBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 stays the root.
     */
    private static final SparseIntArray sViewsWithIds = viewIds(R.id.game_view, 1,
            R.id.setting_button, 2);

    public CanvasOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 is the highest slot, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CanvasOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.mg.translation.view.GameView) bindings[1]
                , (android.widget.ImageView) bindings[2]);
        bindRoot(root);
    }
}
