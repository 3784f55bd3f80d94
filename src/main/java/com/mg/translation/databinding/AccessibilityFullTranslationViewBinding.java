package com.mg.translation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;

/** Views of layout accessibility_full_translation_view, by id. */
public abstract class AccessibilityFullTranslationViewBinding extends NoVariableBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    protected AccessibilityFullTranslationViewBinding(Object _bindingComponent, View _root, int
            _localFieldCount, FrameLayout frameLayout, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }
}
