/*
 * Builds LongclickViewBinding from an inflated longclick_view: mapBindings collects the id'd views
 * into an array, the private constructor casts each slot to TextView and passes them up, and
 * bindRoot then registers the binding on the root.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Binds layout longclick_view (root tag "layout/longclick_view_0") to LongclickViewBinding.
 */
public class LongclickViewBindingImpl extends LongclickViewBinding {
    /**
     * Maps each view id to its slot in the bindings array, so the five views take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = viewIds(R.id.center_view, 1,
            R.id.long_home_view, 2, R.id.long_image_view, 3, R.id.long_screen_view, 4,
            R.id.long_setting_view, 5);

    public LongclickViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers slots 0 to 5; mapBindings runs inside the this(...) call, so the tree is
        // mapped before bindRoot clears the root's tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LongclickViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]);
        bindRoot(root);
    }
}
