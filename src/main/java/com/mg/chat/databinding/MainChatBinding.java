/*
 * Gives typed access to twenty-six views of the main chat layout. They include two RelativeLayout
 * containers, a message RecyclerView, icons, image buttons, text views, two LottieAnimationView
 * instances and several LinearLayout sections. Static factories inflate the layout or bind a view
 * tree already built from it. Each path ends in a ViewDataBinding call with the same constant,
 * using either the component passed in or DataBindingUtil.getDefaultComponent(). The protected
 * constructor only stores the views it receives, so the subclass's argument order decides which
 * view lands in which field.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class MainChatBinding extends ViewDataBinding {

  @NonNull
  public final ImageView attachIcon;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * In MainChatBindingImpl this field is filled from slot 0, the root-tagged view, not from a view
   * found by id.
   */
  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutPreview;

  /**
   * One of two LottieAnimationView fields; sendAnimation is the other. They are separate
   * constructor arguments of the same type, so swapping them still compiles.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LottieAnimationView sendAnimation;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Twenty-six views follow the three base arguments. Many share a type: eight LinearLayout, seven
   * ImageView and four TextView. Swapping two of the same type still compiles and only shows up as
   * the wrong view being driven at runtime.
   */
  protected MainChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTop, LinearLayout layoutBottom, RelativeLayout layoutHeader,
      ImageView avatarImage, TextView titleText, RecyclerView messageList,
      LinearLayout layoutInput, ImageView sendIcon, ImageView attachIcon,
      LottieAnimationView loadingAnimation, LinearLayout layoutEmpty, TextView emptyText,
      LinearLayout layoutFooter, TextView timeText, ImageView moreIcon, ImageButton backButton,
      RelativeLayout layoutToolbar, LinearLayout layoutMenu, ImageView callIcon,
      ImageView videoIcon, LinearLayout layoutSearch, ImageButton closeButton,
      LottieAnimationView sendAnimation, LinearLayout layoutPreview, TextView nameText,
      ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.layoutHeader = layoutHeader;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.messageList = messageList;
    this.layoutInput = layoutInput;
    this.sendIcon = sendIcon;
    this.attachIcon = attachIcon;
    this.loadingAnimation = loadingAnimation;
    this.layoutEmpty = layoutEmpty;
    this.emptyText = emptyText;
    this.layoutFooter = layoutFooter;
    this.timeText = timeText;
    this.moreIcon = moreIcon;
    this.backButton = backButton;
    this.layoutToolbar = layoutToolbar;
    this.layoutMenu = layoutMenu;
    this.callIcon = callIcon;
    this.videoIcon = videoIcon;
    this.layoutSearch = layoutSearch;
    this.closeButton = closeButton;
    this.sendAnimation = sendAnimation;
    this.layoutPreview = layoutPreview;
    this.nameText = nameText;
    this.coverImage = coverImage;
  }

  @NonNull
  public static MainChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with the default component, and likewise returns a
    // detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The caller must add getRoot() to a view
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, 2131492945, null, false, component);
  }

  @NonNull
  public static MainChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to ViewDataBinding.inflateInternal. The tree is added
    // under root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, 2131492945, root, attachToRoot, component);
  }

  public static MainChatBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for the view to this type. The view must come from the layout that this
    // constant selects.
    return (MainChatBinding)ViewDataBinding.bind(component, view, 2131492945);
  }
}
