/*
 * Exposes the six views of the dialog_action layout as final fields. The binding is created either
 * by inflating that layout or by binding to a view that already holds it. The overloads without a
 * component supply DataBindingUtil's default component and delegate to the deprecated overloads,
 * which pass it on to ViewDataBinding. ActionDialog inflates this layout through DataBindingUtil
 * and uses messageView as its clickable action.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.chat.R;

public abstract class DialogActionBinding extends ViewDataBinding {
  @NonNull
  public final View containerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Only subclasses call this. DialogActionBindingImpl passes views taken from its mapped bindings
   * array, so the order of these parameters must match the indexes it reads.
   */
  protected DialogActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View containerView, LinearLayout contentLayout, RelativeLayout headerLayout,
      TextView messageView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.messageView = messageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (DialogActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_action, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the returned root into
    // a window or view itself.
    return (DialogActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_action, null, false, component);
  }

  public static DialogActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view, which must be the root of an inflated dialog_action layout; the
    // result is then cast to this type.
    return (DialogActionBinding)ViewDataBinding.bind(component, view, R.layout.dialog_action);
  }
}
