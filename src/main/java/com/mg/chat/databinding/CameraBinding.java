/*
 * Holds typed references to every view of one camera screen layout, including a PreviewView, a
 * focus indicator, a translation overlay and a set of icon controls. It also offers static
 * factories that either inflate that layout or attach to an already inflated view. Each inflate
 * and bind path ends in a ViewDataBinding helper given the same layout id. The concrete subclass
 * returned there fills the public final fields once, in its constructor, so callers read them
 * directly and they never change afterward.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.chat.module.image.camera.FocusImageView;
import com.mg.translation.floatview.FullTranslationView;

public abstract class CameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FocusImageView focusImage;

  @NonNull
  public final ImageView flashImage;

  @NonNull
  public final ImageView galleryIcon;

  /**
   * The only field marked nullable: the constructor stores its galleryButton argument here and a
   * subclass may pass null, so callers must check before using it.
   */
  @Nullable
  public final RelativeLayout galleryImage;

  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView shutterImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView switchImage;

  @NonNull
  public final FullTranslationView translationView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView zoomImage;

  /**
   * Parameters follow a different order from the field declarations, so a subclass must pass views
   * in this parameter order. The fifth view argument, galleryButton, ends up in galleryImage.
   * _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected CameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, ConstraintLayout containerLayout,
      FocusImageView focusImage, FullTranslationView translationView,
      RelativeLayout galleryButton, ImageView flashImage, ImageView closeImage,
      ImageView switchImage, PreviewView previewView, ImageView shutterImage,
      ImageView galleryIcon, RelativeLayout bottomLayout, ImageView topImage,
      ImageView zoomImage, ImageView hintImage, TextView statusText, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.containerLayout = containerLayout;
    this.focusImage = focusImage;
    this.translationView = translationView;
    this.galleryImage = galleryButton;
    this.flashImage = flashImage;
    this.closeImage = closeImage;
    this.switchImage = switchImage;
    this.previewView = previewView;
    this.shutterImage = shutterImage;
    this.galleryIcon = galleryIcon;
    this.bottomLayout = bottomLayout;
    this.topImage = topImage;
    this.zoomImage = zoomImage;
    this.hintImage = hintImage;
    this.statusText = statusText;
    this.captionText = captionText;
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component from DataBindingUtil and takes the two-argument path, so the
    // result is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the deprecated four-argument form, with the component taken from
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths and the bind path use this same layout id, so they all yield a binding
    // for the same layout.
    return ViewDataBinding.<CameraBinding>inflateInternal(inflater, 2131492949, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached and the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<CameraBinding>inflateInternal(inflater, 2131492949, null, false, component);
  }

  public static CameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a plain ViewDataBinding for the given view and layout id, so the
    // result is cast to this type.
    return (CameraBinding)bind(component, view, 2131492949);
  }
}
