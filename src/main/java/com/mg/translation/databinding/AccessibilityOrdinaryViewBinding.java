package com.mg.translation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** Views of layout accessibility_ordinary_view, by id. */
public abstract class AccessibilityOrdinaryViewBinding extends NoVariableBinding {
    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView speechImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout toolbarLayout;

    protected AccessibilityOrdinaryViewBinding(Object _bindingComponent, View _root, int
            _localFieldCount, ImageView closeImage, TextView copyText, ImageView iconImage,
            ImageView speechImage, TextView titleText, LinearLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.copyText = copyText;
        this.iconImage = iconImage;
        this.speechImage = speechImage;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
    }
}
