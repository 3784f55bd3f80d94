/*
 * Declares three LinearLayout panel references, plus static factories that inflate or bind the
 * matching layout. Finding the views is left to a subclass such as ScrollPanelBindingImpl, which
 * passes the panels into the protected constructor. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). The others call ViewDataBinding with one shared constant.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ThreePanelBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout centerPanel;

  @NonNull
  public final LinearLayout rightPanel;

  /**
   * Stores the panels in left, center, right order. ScrollPanelBindingImpl fills these three
   * arguments from slots 1, 3 and 2.
   */
  protected ThreePanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftPanel, LinearLayout centerPanel, LinearLayout rightPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
  }

  @NonNull
  public static ThreePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller gets a detached tree.
    return ViewDataBinding.inflateInternal(inflater, 2131492947, null, false, component);
  }

  @NonNull
  public static ThreePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot to ViewDataBinding.inflateInternal. The tree is attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, 2131492947, root, attachToRoot, component);
  }

  public static ThreePanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreePanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for the view to ThreePanelBinding using the same constant as the inflate
    // overloads.
    return (ThreePanelBinding)ViewDataBinding.bind(component, view, 2131492947);
  }
}
