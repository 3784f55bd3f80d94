/*
 * Creates a FragmentAccountBinding. It maps six view ids to slots 1 to 6, fills an array of seven
 * with mapBindings, and casts each slot to the type its field needs.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.chat.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {
    /**
     * Odd slots hold RelativeLayouts and even slots hold TextViews. The casts below depend on this
     * pattern.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vip_button, 1);
        sViewsWithIds.put(R.id.expire_time_text, 2);
        sViewsWithIds.put(R.id.invite_button, 3);
        sViewsWithIds.put(R.id.invite_status_text, 4);
        sViewsWithIds.put(R.id.gift_code_button, 5);
        sViewsWithIds.put(R.id.logout_button, 6);
    }

    public FragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length of 7 is one past the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A mismatch between the layout and a cast throws ClassCastException. For example, a
        // TextView at slot 1 would fail.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        bindRoot(root);
    }
}
