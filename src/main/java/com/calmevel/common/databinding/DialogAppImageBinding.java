/*
 * Binds the image dialog layout: a RoundLinearLayout root containing a title, a description, a
 * Banner, and confirm and cancel buttons. bind checks the five children in the order cancelBtn,
 * confirmBtn, desc, title, viewPager. It builds the object only when all are present; otherwise it
 * throws with the resource name of the first one missing.
 */
package com.calmevel.common.databinding;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallario.widget.button.AppButton;
import com.vallario.widget.layout.RoundLinearLayout;
import com.to.aboomy.pager2banner.Banner;

public final class DialogAppImageBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppButton cancelBtn;

  @NonNull
  public final AppButton confirmBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  /**
   * Named viewPager but typed as Banner; bind's typed lookup requires the view with this id to be
   * a Banner.
   */
  @NonNull
  public final Banner viewPager;

  private DialogAppImageBinding(@NonNull RoundLinearLayout rootView, @NonNull AppButton cancelBtn,
      @NonNull AppButton confirmBtn, @NonNull TextView desc, @NonNull TextView title,
      @NonNull Banner viewPager) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.desc = desc;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from its layout_
    // attributes, while the attach step is left to the code below.
    View root = inflater.inflate(LayoutIds.dialog_app_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each id assignment comes right before its lookup, so the value left in id after a break is
    // the one that failed.
    missingId: {
      id = ViewIds.cancelBtn;
      AppButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ViewIds.confirmBtn;
      AppButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = ViewIds.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      Banner viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All five references are non-null at this point, and the constructor stores them without
      // further checks.
      return new DialogAppImageBinding((RoundLinearLayout) rootView, cancelBtn, confirmBtn, desc,
          title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
