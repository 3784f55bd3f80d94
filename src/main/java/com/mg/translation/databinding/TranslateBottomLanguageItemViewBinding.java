/*
 * Holds the nine views of translate_bottom_language_item_view as final fields, set once by the
 * constructor. Unlike the other bases in this package it extends ViewDataBinding directly rather
 * than NoVariableBinding, so executeBindings, setVariable, hasPendingBindings, invalidateAll and
 * onFieldChange are left abstract and a concrete subclass must supply the whole bind cycle.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout translate_bottom_language_item_view, by id; TranslateItemBinding fills them. */
public abstract class TranslateBottomLanguageItemViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buyFlagView;

    @NonNull
    public final ImageView downloadView;

    @NonNull
    public final TextView englishTextview;

    @NonNull
    public final TextView englishTitle;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final ImageView sourceImageview;

    @NonNull
    public final TextView sourceTextview;

    @NonNull
    public final TextView textview;

    @NonNull
    public final TextView titleTextview;

    /**
     * Three ImageViews and five TextViews share types, so the order in which a subclass passes its
     * arguments is the only thing tying each field to the right view.
     */
    protected TranslateBottomLanguageItemViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView buyFlagView, ImageView downloadView,
            TextView englishTextview, TextView englishTitle, RelativeLayout layout,
            ImageView sourceImageview, TextView sourceTextview, TextView textview,
            TextView titleTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyFlagView = buyFlagView;
        this.downloadView = downloadView;
        this.englishTextview = englishTextview;
        this.englishTitle = englishTitle;
        this.layout = layout;
        this.sourceImageview = sourceImageview;
        this.sourceTextview = sourceTextview;
        this.textview = textview;
        this.titleTextview = titleTextview;
    }
}
