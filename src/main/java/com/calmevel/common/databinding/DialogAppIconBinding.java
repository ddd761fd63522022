/*
 * Binds the icon dialog layout: a RoundLinearLayout root with a title, a description, a
 * NetworkImageView, and OK and cancel buttons. inflate builds the tree from the layout resource,
 * optionally adds it to a parent, and calls bind. bind resolves the five children in order and
 * either returns a binding holding all of them or throws, naming the first absent id.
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
import com.vallario.widget.image.NetworkImageView;
import com.vallario.widget.layout.RoundLinearLayout;

public final class DialogAppIconBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppButton cancelBtn;

  @NonNull
  public final TextView descView;

  @NonNull
  public final NetworkImageView iconImageView;

  @NonNull
  public final AppButton okBtn;

  @NonNull
  public final TextView titleView;

  /**
   * Fields are assigned in constructor-parameter order; bind has already found every view argument
   * to be non-null.
   */
  private DialogAppIconBinding(@NonNull RoundLinearLayout rootView, @NonNull AppButton cancelBtn,
      @NonNull TextView descView, @NonNull NetworkImageView iconImageView,
      @NonNull AppButton okBtn, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.descView = descView;
    this.iconImageView = iconImageView;
    this.okBtn = okBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here with addView rather than by the inflater, so the root is
    // added to the parent only after inflation finishes.
    View root = inflater.inflate(LayoutIds.dialog_app_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppIconBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.cancelBtn;
      AppButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ViewIds.descView;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      // The lookup is typed by the receiving variable. A view with this id that is not a
      // NetworkImageView throws ClassCastException instead of breaking out of the block.
      id = ViewIds.iconImageView;
      NetworkImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = ViewIds.okBtn;
      AppButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = ViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DialogAppIconBinding((RoundLinearLayout) rootView, cancelBtn, descView,
          iconImageView, okBtn, titleView);
    }
    // For example, if descView is found but iconImageView is not, id still holds the iconImageView
    // id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
