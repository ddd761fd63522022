/*
 * Binds the float-permission tips dialog layout, rooted at a RoundLinearLayout: inflate builds it
 * from LayoutIds.floatPermissionTipsLayout, and bind resolves two AppButtons and a TextView into
 * final fields. The lookups run cancelBtn, okBtn, tips, and the first id with no matching child
 * stops binding with a NullPointerException that names it.
 */
package com.calmevel.safety.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.safety.check.LayoutIds;
import com.calmevel.safety.check.SafetyCheckViewIds;
import com.vallario.widget.button.AppButton;
import com.vallario.widget.layout.RoundLinearLayout;

public final class LibSafetyCheckDialogFloatPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppButton cancelBtn;

  @NonNull
  public final AppButton okBtn;

  @NonNull
  public final TextView tips;

  private LibSafetyCheckDialogFloatPermissionTipsBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppButton cancelBtn, @NonNull AppButton okBtn, @NonNull TextView tips) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckDialogFloatPermissionTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the XML root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckDialogFloatPermissionTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so inflate returns the new root; attaching, when asked for, happens in
    // the next step.
    View root = inflater.inflate(LayoutIds.floatPermissionTipsLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckDialogFloatPermissionTipsBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing id is reported.
    int id;
    // For example, a layout missing both cancelBtn and tips fails on cancelBtnId, because the
    // search stops at the first miss and never checks tips.
    missingId: {
      id = SafetyCheckViewIds.cancelBtnId;
      AppButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.okBtnId;
      AppButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.tipsId;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // A root that is not a RoundLinearLayout throws ClassCastException here, even after all
      // three children were found.
      return new LibSafetyCheckDialogFloatPermissionTipsBinding((RoundLinearLayout) rootView,
          cancelBtn, okBtn, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
