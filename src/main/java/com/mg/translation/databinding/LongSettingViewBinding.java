/*
 * Exposes the views of long_setting_view as final fields: the close button, two LinearLayouts for
 * source and target with their TextViews, the root FrameLayout and an inner LinearLayout. A
 * subclass constructor fills all seven once, from slots found by id.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** Views of layout long_setting_view, by id. */
public abstract class LongSettingViewBinding extends NoVariableBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout mainSourceView;

    @NonNull
    public final LinearLayout mainToView;

    /**
     * The layout's root view, slot 0, not looked up by id.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Despite its name, not the layout root; it is found by id in slot 4.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView translationSourceTextView;

    @NonNull
    public final TextView translationToTextView;

    /**
     * Parameters follow the field order, not the slot order.
     */
    protected LongSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView closeButton, LinearLayout mainSourceView, LinearLayout mainToView, FrameLayout
            rootLayout, LinearLayout rootView, TextView translationSourceTextView, TextView
            translationToTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.mainSourceView = mainSourceView;
        this.mainToView = mainToView;
        this.rootLayout = rootLayout;
        this.rootView = rootView;
        this.translationSourceTextView = translationSourceTextView;
        this.translationToTextView = translationToTextView;
    }
}
