/*
 * Holds typed references to the eighteen views of one contact row layout and offers two ways to
 * get them: inflate the layout, or bind a view already inflated from it. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with one shared layout
 * id, and the result is cast to this abstract type. ContactItemBindingImpl fills the public final
 * fields through the protected constructor, and nothing here changes them afterwards.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContactItemBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView nameView;
    @androidx.annotation.NonNull
    public final TextView timeView;
    @androidx.annotation.NonNull
    public final ImageView avatarView;
    @androidx.annotation.NonNull
    public final View topLine;
    @androidx.annotation.NonNull
    public final View bottomLine;
    @androidx.annotation.NonNull
    public final TextView badgeView;
    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final TextView contentView;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final TextView countView;
    @androidx.annotation.NonNull
    public final ImageView arrowImage;
    @androidx.annotation.NonNull
    public final ImageView iconImage;
    /**
     * Filled from slot 0 of the mapped bindings in ContactItemBindingImpl, which is the row's
     * top-level view that the root tag is set on.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final LinearLayout leftLayout;
    @androidx.annotation.NonNull
    public final LinearLayout centerLayout;
    @androidx.annotation.NonNull
    public final LinearLayout rightLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout extraLayout;
    @androidx.annotation.NonNull
    public final AppCompatCheckBox checkBox;

    /**
     * Arguments are positional and several share a type, such as the five TextViews and three
     * ImageViews. A subclass that swaps two of them still compiles but points a field at the wrong
     * view. The parameter order also differs from the field order: checkBox comes right after
     * progressBar here.
     */
    protected ContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameView
        , TextView timeView
        , ImageView avatarView
        , View topLine
        , View bottomLine
        , TextView badgeView
        , ProgressBar progressBar
        , AppCompatCheckBox checkBox
        , TextView contentView
        , RecyclerView recyclerView
        , TextView countView
        , ImageView arrowImage
        , ImageView iconImage
        , ConstraintLayout rootLayout
        , LinearLayout leftLayout
        , LinearLayout centerLayout
        , LinearLayout rightLayout
        , RelativeLayout extraLayout) {
        // The base must be built before the fields are assigned. _localFieldCount sizes the base's
        // table of watched local fields, and ContactItemBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.timeView = timeView;
        this.avatarView = avatarView;
        this.topLine = topLine;
        this.bottomLine = bottomLine;
        this.badgeView = badgeView;
        this.progressBar = progressBar;
        this.checkBox = checkBox;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.countView = countView;
        this.arrowImage = arrowImage;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.extraLayout = extraLayout;
    }

    /**
     * Shortest form: it fills in the default component and passes no parent, so the row comes back
     * detached and the caller must add it to a parent.
     */
    @androidx.annotation.NonNull
    public static ContactItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout params, and attachToRoot decides whether the new view is
     * also added to it. The default component is filled in.
     */
    @androidx.annotation.NonNull
    public static ContactItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id here must equal the one in the other inflate and in bind. Otherwise a
     * different layout is built, or the cast to ContactItemBinding fails.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ContactItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (ContactItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492956, root, attachToRoot, component);
    }

    /**
     * Behaves like the four-argument form with no parent and attachToRoot false.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ContactItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (ContactItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492956, null, false, component);
    }

    /**
     * For a view that was already inflated from this layout; the default component is supplied.
     */
    public static ContactItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes this layout's id along with the view, so the view has to come from this same layout
     * for the cast to succeed.
     */
    @Deprecated
    public static ContactItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ContactItemBinding) androidx.databinding.ViewDataBinding.bind(component, view, 2131492956);
    }
}
