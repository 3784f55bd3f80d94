package com.mg.translation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds layout bottom_item_view (root tag "layout/bottom_item_view_0"); no view of it is referenced. */
public class BottomItemViewImplBinding extends NoVariableBinding {
    public BottomItemViewImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
