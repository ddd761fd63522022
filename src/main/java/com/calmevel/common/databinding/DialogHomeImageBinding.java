/*
 * Binds the home image dialog layout: a ConstraintLayout root with a plain View named clickView, a
 * closeBtn ImageView and an image ImageView. bind resolves these three children in order. It
 * returns a binding holding them, or throws with the resource name of the first one it cannot
 * find.
 */
package com.calmevel.common.databinding;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHomeImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class with this id without a cast failure.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView image;

  private DialogHomeImageBinding(@NonNull ConstraintLayout rootView, @NonNull View clickView,
      @NonNull ImageView closeBtn, @NonNull ImageView image) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.closeBtn = closeBtn;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_home_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // clickView, closeBtn and image are checked in that order, so a layout missing both closeBtn
    // and image reports closeBtn.
    missingId: {
      id = ViewIds.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = ViewIds.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new DialogHomeImageBinding((ConstraintLayout) rootView, clickView, closeBtn, image);
    }
    // Reached only through a break; a successful bind returns inside the block and never gets
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
