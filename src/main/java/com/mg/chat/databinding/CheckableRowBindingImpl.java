/*
 * Turns an inflated view tree into a CheckableRowBinding. The static table gives each of eight
 * view ids a slot from 1 to 8, and mapBindings fills an array by those slots. The private
 * constructor then casts each slot to its field type, in the order the base constructor expects.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.chat.R;

public class CheckableRowBindingImpl extends CheckableRowBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.subtitle_text, 1);
        sViewsWithIds.put(R.id.end_text, 2);
        sViewsWithIds.put(R.id.start_text, 3);
        sViewsWithIds.put(R.id.second_row, 4);
        sViewsWithIds.put(R.id.first_check_box, 5);
        sViewsWithIds.put(R.id.third_row, 6);
        sViewsWithIds.put(R.id.second_check_box, 7);
        sViewsWithIds.put(R.id.title_text, 8);
    }

    public CheckableRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length of 9 is one more than the highest slot, 8. This class never uses slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CheckableRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast throws ClassCastException here. For example, a
        // TextView at slot 5, where a CheckBox is expected, would fail.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        bindRoot(root);
    }
}
