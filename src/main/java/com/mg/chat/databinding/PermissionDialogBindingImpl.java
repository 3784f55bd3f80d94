/*
 * Creates a PermissionDialogBinding. It maps five ids to slots 1 to 5, lets mapBindings fill a
 * six-slot array, and casts each slot to its field type in the order the base constructor takes.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.chat.R;

public class PermissionDialogBindingImpl extends PermissionDialogBinding {
    /**
     * Each item sits one slot before its switch: slots 1 and 2 are for overlay, and slots 3 and 4
     * are for accessibility.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.overlay_permission_item, 1);
        sViewsWithIds.put(R.id.overlay_switch_view, 2);
        sViewsWithIds.put(R.id.accessibility_permission_item, 3);
        sViewsWithIds.put(R.id.accessibility_switch_view, 4);
        sViewsWithIds.put(R.id.confirm_button, 5);
    }

    public PermissionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length of 6 is one past the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PermissionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // This runs only after every field has been assigned.
        bindRoot(root);
    }
}
