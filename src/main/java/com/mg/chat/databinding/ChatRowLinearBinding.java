/*
 * Exposes six views of layout 2131492919 as final fields, which the concrete subclass fills once
 * through the protected constructor. Each static factory without a component argument uses
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin inflates or
 * binds the layout and casts the result.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ChatRowLinearBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * badgeImage is filled from the parameter subscribeImage, and the other parameters share their
   * field's name. The parameter order differs from the declarations, so the subclass must pass
   * views in this parameter order.
   */
  protected ChatRowLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, ImageView avatarImage, ImageView subscribeImage,
      ConstraintLayout constraintLayout, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = subscribeImage;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ChatRowLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatRowLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ChatRowLinearBinding) ViewDataBinding.inflateInternal(inflater, 2131492919, null, false, component);
  }

  /**
   * Binds views that already exist instead of inflating; the view is expected to be the root of
   * layout 2131492919.
   */
  public static ChatRowLinearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatRowLinearBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChatRowLinearBinding) ViewDataBinding.bind(component, view, 2131492919);
  }

  @NonNull
  public static ChatRowLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new views to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatRowLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChatRowLinearBinding) ViewDataBinding.inflateInternal(inflater, 2131492919, root, attachToRoot, component);
  }
}
