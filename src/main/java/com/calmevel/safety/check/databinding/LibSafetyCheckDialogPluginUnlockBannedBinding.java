/*
 * Binds a view tree inflated from the unlock-banned layout to typed references for its root and
 * five required children, among them an EditText and two buttons. Callers either inflate through
 * one of the overloads or call bind on a tree they already have. bind checks cancelBtn, desc,
 * imgDismiss, inputView and okBtn in that order and throws NullPointerException naming the first
 * one absent. Once it is built, the binding's fields never change and point into the single tree
 * returned by getRoot.
 */
package com.calmevel.safety.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.safety.check.SafetyCheckLayouts;
import com.calmevel.safety.check.SafetyCheckViewIds;
import com.vallario.widget.button.AppButton;
import com.vallario.widget.layout.RoundLinearLayout;

public final class LibSafetyCheckDialogPluginUnlockBannedBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppButton cancelBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imgDismiss;

  /**
   * The view under the inputView id must be an EditText or a subclass of it, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final EditText inputView;

  @NonNull
  public final AppButton okBtn;

  private LibSafetyCheckDialogPluginUnlockBannedBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppButton cancelBtn, @NonNull TextView desc, @NonNull ImageView imgDismiss,
      @NonNull EditText inputView, @NonNull AppButton okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.desc = desc;
    this.imgDismiss = imgDismiss;
    this.inputView = inputView;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckDialogPluginUnlockBannedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckDialogPluginUnlockBannedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(SafetyCheckLayouts.lib_safety_check_dialog_plugin_unlock_banned, parent, false);
    // The view joins parent after inflation and before bind runs, so it stays in parent even if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckDialogPluginUnlockBannedBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor and lands on the error path below, with id set
    // to the lookup that failed.
    missingId: {
      id = SafetyCheckViewIds.cancelBtnId;
      AppButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.imgDismiss;
      ImageView imgDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.inputView;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.okBtnId;
      AppButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. cancelBtn and okBtn are both
      // AppButton, so swapping them would still compile and silently exchange the two buttons.
      return new LibSafetyCheckDialogPluginUnlockBannedBinding((RoundLinearLayout) rootView,
          cancelBtn, desc, imgDismiss, inputView, okBtn);
    }
    // When cancelBtn is the view that is absent, id is still cancelBtnId, because no later
    // assignment has run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
