/*
 * Holds typed references to the button and text view of the button_text layout. It builds that
 * binding either by inflating the layout or by attaching to a view that is already inflated. Each
 * shorter inflate and bind overload fills in DataBindingUtil's default component and forwards to
 * the overload that takes an explicit component, and only that overload calls ViewDataBinding.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.chat.R;

public abstract class ButtonTextBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView messageView;

  /**
   * Called by the concrete binding once the views have been looked up. The two view fields are
   * final and are assigned only here.
   */
  protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.messageView = messageView;
  }

  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so R.layout.button_text must produce a ButtonTextBinding
    // subclass, or the cast throws ClassCastException.
    return (ButtonTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.button_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ButtonTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.button_text, null, false, component);
  }

  public static ButtonTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated button_text layout for the lookup and the
    // cast to succeed.
    return (ButtonTextBinding)ViewDataBinding.bind(component, view, R.layout.button_text);
  }
}
