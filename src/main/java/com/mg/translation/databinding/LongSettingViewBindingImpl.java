/*
 * Looks up six child views of long_setting_view by id, passes them with the root to
 * LongSettingViewBinding and marks the binding for its first bind.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Binds layout long_setting_view (root tag "layout/long_setting_view_0") to
 * LongSettingViewBinding. Its root view is rootLayout.
 */
public class LongSettingViewBindingImpl extends LongSettingViewBinding {
    /**
     * Adding a view means a new pair here, a larger array size and a new constructor argument.
     */
    private static final SparseIntArray sViewsWithIds = viewIds(R.id.close_button, 1,
            R.id.main_source_view, 2, R.id.main_to_view, 3, R.id.root_view, 4,
            R.id.translation_source_text_view, 5, R.id.translation_to_text_view, 6);

    public LongSettingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LongSettingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root FrameLayout, goes fourth because the arguments follow the field order,
        // not the slot order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]);
        bindRoot(root);
    }
}
