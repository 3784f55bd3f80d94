/*
 * Gives typed access to the eight views of an icon-and-text row layout, built either by inflating
 * that layout or by binding a view already inflated from it. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with one shared layout id.
 * ImageTextItemBindingImpl supplies the views through the protected constructor.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ImageTextItemBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView leftIcon;
    @androidx.annotation.NonNull
    public final ImageView badgeIcon;
    @androidx.annotation.NonNull
    public final ImageView rightIcon;
    @androidx.annotation.NonNull
    public final TextView titleView;
    /**
     * Not the layout's top-level view: ImageTextItemBindingImpl fills it from slot 2 and keeps the
     * root, slot 0, in a private LinearLayoutCompat.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    public final TextView subtitleView;
    @androidx.annotation.NonNull
    public final TextView valueView;
    @androidx.annotation.NonNull
    public final TextView hintView;

    /**
     * Positional parameters of the same type, for example the four TextViews, can be swapped
     * without a compile error. Their order also differs from the field order, with rightIcon
     * second and badgeIcon fifth.
     */
    protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIcon
        , ImageView rightIcon
        , TextView titleView
        , RelativeLayout rootLayout
        , ImageView badgeIcon
        , TextView subtitleView
        , TextView valueView
        , TextView hintView) {
        // ImageTextItemBindingImpl passes 0 for _localFieldCount, so the base watches no
        // observable fields for this row.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.badgeIcon = badgeIcon;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.hintView = hintView;
    }

    /**
     * Uses the default component and no parent, so the caller must attach the returned root view.
     */
    @androidx.annotation.NonNull
    public static ImageTextItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null root leaves the view unattached whatever attachToRoot says; a non-null root supplies
     * layout params.
     */
    @androidx.annotation.NonNull
    public static ImageTextItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id here must stay equal to the one used in the other inflate and in bind.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ImageTextItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (ImageTextItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492909, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ImageTextItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (ImageTextItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492909, null, false, component);
    }

    /**
     * Wraps an existing view of this layout, using the default component.
     */
    public static ImageTextItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from this layout, because the result is cast to ImageTextItemBinding.
     */
    @Deprecated
    public static ImageTextItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ImageTextItemBinding) androidx.databinding.ViewDataBinding.bind(component, view, 2131492909);
    }
}
