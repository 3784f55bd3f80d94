/*
 * Gives typed access to ten views of the scroll_form layout: a ScrollView, a FrameLayout, three
 * LinearLayouts, three TextViews, a RelativeLayout and a Button. It also provides static factories
 * that inflate the layout or wrap an existing tree, each ending in a ViewDataBinding call keyed by
 * R.layout.scroll_form. The returned binding is built by a subclass that hands the views to the
 * constructor in its declared order.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class ScrollFormBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final FrameLayout frameLayout;
    @androidx.annotation.NonNull
    public final Button actionButton;
    @androidx.annotation.NonNull
    public final ScrollView scrollView;
    @androidx.annotation.NonNull
    public final LinearLayout topLayout;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final TextView subtitleText;
    @androidx.annotation.NonNull
    public final LinearLayout middleLayout;
    @androidx.annotation.NonNull
    public final TextView bodyText;
    @androidx.annotation.NonNull
    public final RelativeLayout bottomPanel;
    @androidx.annotation.NonNull
    public final LinearLayout footerLayout;
    /**
     * The three LinearLayout and three TextView parameters share types, so passing two of them
     * swapped still compiles; subclasses must follow this order exactly.
     */
    protected ScrollFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout, Button actionButton, ScrollView scrollView,
        LinearLayout topLayout, TextView titleText, TextView subtitleText,
        LinearLayout middleLayout, TextView bodyText, RelativeLayout bottomPanel,
        LinearLayout footerLayout) {
        // Hands the component, the root and the observed-field count to ViewDataBinding before the
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.topLayout = topLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.middleLayout = middleLayout;
        this.bodyText = bodyText;
        this.bottomPanel = bottomPanel;
        this.footerLayout = footerLayout;
    }
    @androidx.annotation.NonNull
    public static ScrollFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; root supplies layout parameters and
        // becomes the parent only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static ScrollFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ScrollFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates R.layout.scroll_form and returns its binding; component may be
        // null.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mg.chat.R.layout.scroll_form, root, attachToRoot, component);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ScrollFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mg.chat.R.layout.scroll_form, null, false, component);
    }
    public static ScrollFormBinding bind(@androidx.annotation.NonNull View view) {
        // Binds an already inflated scroll_form tree, with the default component, instead of
        // inflating again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScrollFormBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The cast assumes the binding found for the layout is a ScrollFormBinding.
        return (ScrollFormBinding)bind(component, view, com.mg.chat.R.layout.scroll_form);
    }
}
