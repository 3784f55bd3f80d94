/*
 * Holds typed references to the views of a chat row layout: text areas, an avatar, buttons, icons
 * and the nested layouts that group them. Static factories either inflate the layout or wrap a
 * view that already exists. The overloads taking no component supply the default one from
 * DataBindingUtil, then reach the base-class helper with one fixed layout id. A concrete subclass
 * hands every view to the protected constructor, which assigns all 29 final fields exactly once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ChatRowBinding extends ViewDataBinding {
  /**
   * Each of the 29 fields is annotated non-null, so callers use them without checks.
   */
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageButton primaryButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ImageView historyStatusIcon;

  @NonNull
  public final ImageButton secondaryButton;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final RelativeLayout bottomSection;

  @NonNull
  public final TextView chatTextMain;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final RelativeLayout centerSection;

  @NonNull
  public final RelativeLayout chatTextBottomSection;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final RelativeLayout footerSection;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout bubbleContainer;

  @NonNull
  public final ImageView linkActionIcon;

  @NonNull
  public final LinearLayout chatTextLayout;

  @NonNull
  public final LinearLayout chatTextShell;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final ConstraintLayout avatarCard;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout destinationRow;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order matches the field declarations, so each argument goes to the field of the same
   * name. _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ChatRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionIcon, ImageButton primaryButton,
      ImageView avatarImage, LinearLayout actionRow, ImageView historyStatusIcon,
      ImageButton secondaryButton, TextView chatText, RelativeLayout bottomBar,
      RelativeLayout bottomSection, TextView chatTextMain, TextView destinationText,
      RelativeLayout centerSection, RelativeLayout chatTextBottomSection, ImageView leadingIcon,
      RelativeLayout footerSection, TextView footerText, LinearLayout bubbleContainer,
      ImageView linkActionIcon, LinearLayout chatTextLayout, LinearLayout chatTextShell,
      TextView historyText, ConstraintLayout avatarCard, TextView label,
      LinearLayout destinationRow, ImageView trailingIcon, TextView linkText,
      ImageView statusIcon, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.primaryButton = primaryButton;
    this.avatarImage = avatarImage;
    this.actionRow = actionRow;
    this.historyStatusIcon = historyStatusIcon;
    this.secondaryButton = secondaryButton;
    this.chatText = chatText;
    this.bottomBar = bottomBar;
    this.bottomSection = bottomSection;
    this.chatTextMain = chatTextMain;
    this.destinationText = destinationText;
    this.centerSection = centerSection;
    this.chatTextBottomSection = chatTextBottomSection;
    this.leadingIcon = leadingIcon;
    this.footerSection = footerSection;
    this.footerText = footerText;
    this.bubbleContainer = bubbleContainer;
    this.linkActionIcon = linkActionIcon;
    this.chatTextLayout = chatTextLayout;
    this.chatTextShell = chatTextShell;
    this.historyText = historyText;
    this.avatarCard = avatarCard;
    this.label = label;
    this.destinationRow = destinationRow;
    this.trailingIcon = trailingIcon;
    this.linkText = linkText;
    this.statusIcon = statusIcon;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static ChatRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the deprecated two-argument form with the default component, giving a tree
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout id is shared by every factory here, and it differs from the one the camera
    // binding uses.
    return ViewDataBinding.<ChatRowBinding>inflateInternal(inflater, 2131492948, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is not attached anywhere.
    return ViewDataBinding.<ChatRowBinding>inflateInternal(inflater, 2131492948, null, false, component);
  }

  public static ChatRowBinding bind(@NonNull View view) {
    // Uses the default component, then defers to the deprecated bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding found for this view and layout id.
    return (ChatRowBinding)bind(component, view, 2131492948);
  }
}
