/*
 * Gives typed access to the main_pager layout's views (a ConstraintLayout root, a ViewPager2 and a
 * BottomNavigationView) and to static factories that produce a binding for it. Inflating overloads
 * end in inflateInternal and binding overloads in ViewDataBinding.bind, both keyed by
 * R.layout.main_pager. The non-deprecated forms only add DataBindingUtil's default component.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainPagerBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final ViewPager2 pager;
    @androidx.annotation.NonNull
    public final BottomNavigationView bottomNav;
    protected MainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ViewPager2 pager, BottomNavigationView bottomNav) {
        // The superclass takes the component, the root and the count of observed fields; the three
        // views follow in the order a subclass must pass them.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.pager = pager;
        this.bottomNav = bottomNav;
    }
    @androidx.annotation.NonNull
    public static MainPagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the returned root view is not added to root and the caller
        // must add it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static MainPagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The two-argument overload passes a null parent, so the root view gets no parent layout
        // parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static MainPagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mg.chat.R.layout.main_pager, root, attachToRoot, component);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static MainPagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mg.chat.R.layout.main_pager, null, false, component);
    }
    /**
     * Wraps an existing main_pager view tree without inflating it again.
     */
    public static MainPagerBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainPagerBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The cast assumes the binding found for the layout is a MainPagerBinding.
        return (MainPagerBinding)bind(component, view, com.mg.chat.R.layout.main_pager);
    }
}
