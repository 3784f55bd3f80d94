/*
 * Fills TranslationResultSettingViewBinding from an inflated translation_result_setting_view:
 * mapBindings sorts the eleven id'd views into slots, the private constructor casts each and
 * passes them in slot order, and bindRoot then marks the root and schedules the first bind.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Binds layout translation_result_setting_view (root tag
 * "layout/translation_result_setting_view_0") to TranslationResultSettingViewBinding.
 */
public class TranslationResultSettingViewBindingImpl extends TranslationResultSettingViewBinding {
    /**
     * Eleven (id, slot) pairs in alphabetical id order; viewIds reads the arguments two at a time,
     * so every id needs its slot right after it.
     */
    private static final SparseIntArray sViewsWithIds = viewIds(R.id.auto_add_image_view, 1,
            R.id.auto_remove_image_view, 2, R.id.auto_textsize_layout, 3, R.id.auto_textsize_switch,
            4, R.id.auto_textsize_text_view, 5, R.id.close_button, 6, R.id.default_add_image_view,
            7, R.id.default_remove_image_view, 8, R.id.default_textsize_layout, 9,
            R.id.default_textsize_text_view, 10, R.id.setting_root_layout, 11);

    public TranslationResultSettingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, the root at 0 and the views at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private TranslationResultSettingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.auto_textsize_switch maps to slot 4, so bindings[4] is cast to Switch and
        // becomes the fourth view argument, autoTextsizeSwitch.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.Switch) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]);
        bindRoot(root);
    }
}
