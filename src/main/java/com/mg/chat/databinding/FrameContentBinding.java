/*
 * Holds seven views as final fields: a FrameLayout, a LinearLayout, four TextViews and an
 * ImageView. A subclass supplies them after finding them in the inflated tree, and the constructor
 * stores each one once.
 */
package com.mg.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.databinding.NoVariableBinding;

/**
 * Binding for R.layout.frame_content: one product card of the VIP list.
 */
public abstract class FrameContentBinding extends NoVariableBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView iconImage;

    /**
     * The subclass reads frameLayout from slot 0, which no id is mapped to. The four TextView
     * arguments differ only by position, so their order must match the subclass casts.
     */
    protected FrameContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , LinearLayout linearLayout
        , TextView captionText
        , TextView titleText
        , TextView subtitleText
        , TextView valueText
        , ImageView iconImage) {
        // The base setup runs before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.captionText = captionText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.iconImage = iconImage;
    }
}
