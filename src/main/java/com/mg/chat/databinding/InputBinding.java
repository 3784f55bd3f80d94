/*
 * Exposes typed references to thirteen views of one input layout: six Buttons, two EditText
 * fields, four TextViews and a RecyclerView. It provides static factories to inflate that layout
 * or bind an existing view tree to it. The overloads that take a component do the work through
 * ViewDataBinding with one shared constant; the others forward with
 * DataBindingUtil.getDefaultComponent(). A subclass builds the instance by passing each view to
 * the protected constructor, which only stores them. No field here refers to the layout's root
 * container.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InputBinding extends ViewDataBinding {

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final EditText secondInputField;

  /**
   * The thirteen views arrive by position after the three base arguments, in an order unlike the
   * field declarations. Two arguments of the same type can be swapped, for instance confirmButton
   * and cancelButton, and the code still compiles while binding the wrong buttons.
   */
  protected InputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, TextView hintText, EditText inputField, EditText secondInputField,
      Button cancelButton, Button saveButton, Button deleteButton, Button resetButton,
      Button retryButton, TextView errorText, TextView countText, TextView statusText,
      RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.hintText = hintText;
    this.inputField = inputField;
    this.secondInputField = secondInputField;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.deleteButton = deleteButton;
    this.resetButton = resetButton;
    this.retryButton = retryButton;
    this.errorText = errorText;
    this.countText = countText;
    this.statusText = statusText;
    this.recyclerList = recyclerList;
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller receives a detached tree and must
    // attach getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, 2131492946, null, false, component);
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards root, attachToRoot and component to ViewDataBinding.inflateInternal with this
    // type's constant, and returns the result typed as InputBinding.
    return ViewDataBinding.inflateInternal(inflater, 2131492946, root, attachToRoot, component);
  }

  public static InputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, so the view must come from the layout that this
    // constant selects.
    return (InputBinding)ViewDataBinding.bind(component, view, 2131492946);
  }
}
