/*
 * Exposes five views of layout 2131493038 as final fields, which the concrete subclass fills once
 * through the protected constructor. Factories without a component argument use DataBindingUtil's
 * default component and forward to deprecated twins. Those twins inflate or bind the layout and
 * cast the result.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Three parameters feed fields of another name: avatarImage goes to leftImage, iconImage to
   * rightImage and headerView to titleText.
   */
  protected ImageTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView iconImage, ConstraintLayout contentLayout, TextView headerView,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = avatarImage;
    this.rightImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = headerView;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ImageTextRowBinding) ViewDataBinding.inflateInternal(inflater, 2131493038, null, false, component);
  }

  /**
   * Wraps an existing view tree; the view is expected to be the root of layout 2131493038.
   */
  public static ImageTextRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ImageTextRowBinding) ViewDataBinding.bind(component, view, 2131493038);
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the new views to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ImageTextRowBinding) ViewDataBinding.inflateInternal(inflater, 2131493038, root, attachToRoot, component);
  }
}
