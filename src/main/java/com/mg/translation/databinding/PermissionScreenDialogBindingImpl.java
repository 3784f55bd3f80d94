/*
 * Finds the open button of permission_screen_dialog in the inflated tree, hands it to the base
 * class and then ties the binding to the root view.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Binds layout permission_screen_dialog (root tag "layout/permission_screen_dialog_0") to
 * PermissionScreenDialogBinding.
 */
public class PermissionScreenDialogBindingImpl extends PermissionScreenDialogBinding {
    private static final SparseIntArray sViewsWithIds = viewIds(R.id.open_button, 1);

    public PermissionScreenDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, 0 for the root and 1 for open_button; if the id is absent slot 1 stays null,
        // and a view of another type makes the cast below throw ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PermissionScreenDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]);
        bindRoot(root);
    }
}
