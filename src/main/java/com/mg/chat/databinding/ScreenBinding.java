/*
 * Holds typed references to a screen shell of five views: a root ConstraintLayout, a Toolbar, a
 * title text, a close icon and a FrameLayout content area. Static factories either inflate that
 * layout or wrap an existing view, all with one layout id, and a subclass fills the final fields
 * once through the protected constructor.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order is not the field order: rootLayout comes second and contentFrame third.
   * Subclasses must pass views in this order.
   */
  protected ScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, ConstraintLayout rootLayout,
      FrameLayout contentFrame, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout id is shared by every factory here.
    return ViewDataBinding.<ScreenBinding>inflateInternal(inflater, 2131492898, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached result: a null parent and false are passed.
    return ViewDataBinding.<ScreenBinding>inflateInternal(inflater, 2131492898, null, false, component);
  }

  public static ScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding found for the view and this layout id.
    return (ScreenBinding)bind(component, view, 2131492898);
  }
}
