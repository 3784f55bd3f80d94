/*
 * Creates a ConversationSettingsBinding for an inflated tree. The id table places the toolbar, the
 * two buttons, the check box and three text views in slots 1 to 7. The private constructor then
 * casts them in the order the base constructor takes.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.chat.R;

public class ConversationSettingsBindingImpl extends ConversationSettingsBinding {
    /**
     * Each binding class keeps its own table. The title_text id is reused by other layouts, but in
     * this class it maps to slot 5 only.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.wechat_button, 2);
        sViewsWithIds.put(R.id.qq_button, 3);
        sViewsWithIds.put(R.id.select_check_box, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.name_text, 6);
        sViewsWithIds.put(R.id.count_text, 7);
    }

    public ConversationSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length of 8 leaves slot 0 unused by this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ConversationSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        bindRoot(root);
    }
}
