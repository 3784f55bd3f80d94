/*
 * Exposes thirteen views of layout 2131492920 as final fields, which the concrete subclass fills
 * once through the protected constructor. Each factory without a component argument takes
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin inflates or
 * binds the layout and casts the result.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView firstBadgeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView trailingImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * dividerView, bottomView and topView are typed as plain View, so only View methods are
   * reachable without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View topView;

  /**
   * Several parameters feed fields of another name: badgeImage goes to iconImage, headerView to
   * titleText, divider to dividerView, progress to progressBar and messageView to messageText.
   * leftView and rightView go to leftImage and rightImage, topLine and bottomLine to topView and
   * bottomView, subscribeImage to firstBadgeImage and warningImage to trailingImage. The subclass
   * must pass views in this parameter order.
   */
  protected ProgressRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView badgeImage, Guideline guideline, TextView headerView,
      View divider, ProgressBar progress, TextView messageView, ImageView leftView,
      ImageView rightView, View topLine, View bottomLine, ImageView subscribeImage,
      ImageView warningImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.iconImage = badgeImage;
    this.guideline = guideline;
    this.titleText = headerView;
    this.dividerView = divider;
    this.progressBar = progress;
    this.messageText = messageView;
    this.leftImage = leftView;
    this.rightImage = rightView;
    this.topView = topLine;
    this.bottomView = bottomLine;
    this.firstBadgeImage = subscribeImage;
    this.trailingImage = warningImage;
  }

  @NonNull
  public static ProgressRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProgressRowBinding) ViewDataBinding.inflateInternal(inflater, 2131492920, null, false, component);
  }

  /**
   * Wraps existing views; the view is expected to be the root of layout 2131492920.
   */
  public static ProgressRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProgressRowBinding) ViewDataBinding.bind(component, view, 2131492920);
  }

  @NonNull
  public static ProgressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new views to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProgressRowBinding) ViewDataBinding.inflateInternal(inflater, 2131492920, root, attachToRoot, component);
  }
}
