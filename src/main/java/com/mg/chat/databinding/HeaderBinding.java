/*
 * Holds typed references to the eight views of a header layout: title, subtitle, value and action
 * texts, two plain View markers and their containers. Static factories either inflate that layout
 * or wrap an existing view, all through one layout id. A subclass passes the views to the
 * protected constructor, which fills the final fields once.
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

public abstract class HeaderBinding extends ViewDataBinding {
  /**
   * Typed only as View, so nothing beyond the base View API is available through it.
   */
  @NonNull
  public final View headerAccent;

  @NonNull
  public final TextView headerAction;

  @NonNull
  public final LinearLayout headerActionRow;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final View headerTick;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerValue;

  /**
   * The parameter order differs from the field order: headerActionRow comes before headerAction. A
   * subclass must follow this list, or views end up in the wrong fields.
   */
  protected HeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View headerAccent, LinearLayout headerActionRow, TextView headerAction,
      View headerTick, RelativeLayout headerContainer, TextView headerSubtitle,
      TextView headerTitle, TextView headerValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerAccent = headerAccent;
    this.headerAction = headerAction;
    this.headerActionRow = headerActionRow;
    this.headerContainer = headerContainer;
    this.headerSubtitle = headerSubtitle;
    this.headerTick = headerTick;
    this.headerTitle = headerTitle;
    this.headerValue = headerValue;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and inflates detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; every factory here shares this layout id.
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, 2131492893, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the caller must place getRoot() into a container itself.
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, 2131492893, null, false, component);
  }

  public static HeaderBinding bind(@NonNull View view) {
    // Falls back to the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to HeaderBinding.
    return (HeaderBinding)bind(component, view, 2131492893);
  }
}
