/*
 * Holds typed references to the seven views of one layout: four RelativeLayout corner panels, a
 * LinearLayout, an ImageView and a TextView. It also offers static factories that inflate that
 * layout or bind an existing view tree to it. Every inflate and bind route ends in a
 * ViewDataBinding call with the same constant. The overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the protected
 * constructor, which only stores them.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FourPanelBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout bottomLeftPanel;

  @NonNull
  public final RelativeLayout bottomRightPanel;

  @NonNull
  public final RelativeLayout topLeftPanel;

  @NonNull
  public final RelativeLayout topRightPanel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView captionText;

  /**
   * Parameters come in a different order from the field declarations, and subclasses pass views by
   * position. Reordering two parameters of the same type, such as two RelativeLayout panels, still
   * compiles but puts the wrong view in each field.
   */
  protected FourPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout topLeftPanel, RelativeLayout topRightPanel, RelativeLayout bottomLeftPanel,
      RelativeLayout bottomRightPanel, ImageView logoImage, LinearLayout contentLayout,
      TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLeftPanel = topLeftPanel;
    this.topRightPanel = topRightPanel;
    this.bottomLeftPanel = bottomLeftPanel;
    this.bottomRightPanel = bottomRightPanel;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.captionText = captionText;
  }

  @NonNull
  public static FourPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FourPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree comes back detached. The caller
    // must add binding.getRoot() to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, 2131492892, null, false, component);
  }

  @NonNull
  public static FourPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FourPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands root and attachToRoot straight to ViewDataBinding.inflateInternal. When attachToRoot
    // is true, the inflated tree is added under root.
    return ViewDataBinding.inflateInternal(inflater, 2131492892, root, attachToRoot, component);
  }

  public static FourPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FourPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type, using the same constant as the
    // inflate overloads. The view passed in must come from the layout that constant selects.
    return (FourPanelBinding)ViewDataBinding.bind(component, view, 2131492892);
  }
}
