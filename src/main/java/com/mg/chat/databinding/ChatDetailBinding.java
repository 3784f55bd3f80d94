/*
 * Holds the views of a single layout as typed final fields, so callers reach them directly instead
 * of searching the hierarchy. Callers get an instance only through the static inflate and bind
 * methods. Each variant without a component argument fetches DataBindingUtil's default component
 * and forwards to its deprecated twin, which calls ViewDataBinding with layout id 2131493037 and
 * casts the result to this type. The concrete subclass hands every view to the protected
 * constructor, which assigns each field exactly once.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupHeader;

  /**
   * Guidelines draw nothing; they only give ConstraintLayout fixed positions to align other views
   * against.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineBottom;

  /**
   * The parameters come in a different order from the field declarations, so adding a view means
   * changing the parameter list, the assignments and the subclass's call together;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ChatDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Group groupHeader, Guideline guidelineStart,
      Guideline guidelineTop, Guideline guidelineEnd, Guideline guidelineBottom,
      ImageView coverImage, RelativeLayout headerLayout, ConstraintLayout contentLayout,
      ImageView iconImage, TextView nameText, TextView timeText, RecyclerView recyclerView,
      TextView titleText, TextView countText, TextView statusText, TextView summaryText,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      LinearLayout footerLayout, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.groupHeader = groupHeader;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineEnd = guidelineEnd;
    this.guidelineBottom = guidelineBottom;
    this.coverImage = coverImage;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.countText = countText;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.footerLayout = footerLayout;
    this.detailText = detailText;
  }

  @NonNull
  public static ChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned binding's root is not attached anywhere and the caller
    // must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast succeeds only when layout 2131493037 maps to this binding type; otherwise it throws
    // ClassCastException.
    return (ChatDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131493037, null, false, component);
  }

  public static ChatDetailBinding bind(@NonNull View view) {
    // Wraps views that already exist rather than inflating new ones; the view is expected to be
    // the root of layout 2131493037.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChatDetailBinding) ViewDataBinding.bind(component, view, 2131493037);
  }

  @NonNull
  public static ChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChatDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131493037, root, attachToRoot, component);
  }
}
