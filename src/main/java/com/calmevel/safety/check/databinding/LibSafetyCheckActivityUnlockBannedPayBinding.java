/*
 * Binds the unlock-pay layout: inflate builds the tree from LayoutIds.unlockBannedPayLayout and
 * passes it to bind, which finds two TextViews and an AppButton by their SafetyCheckViewIds and
 * keeps them in final fields next to the LinearLayout root. The lookup order is balance, needPay,
 * okBtn, and the first absent child stops binding with an exception.
 */
package com.calmevel.safety.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.safety.check.LayoutIds;
import com.calmevel.safety.check.SafetyCheckViewIds;
import com.vallario.widget.button.AppButton;

public final class LibSafetyCheckActivityUnlockBannedPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView needPay;

  @NonNull
  public final AppButton okBtn;

  private LibSafetyCheckActivityUnlockBannedPayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balance, @NonNull TextView needPay, @NonNull AppButton okBtn) {
    this.rootView = rootView;
    this.balance = balance;
    this.needPay = needPay;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckActivityUnlockBannedPayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckActivityUnlockBannedPayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means bind always receives the inflated root,
    // whatever attachToParent is set to.
    View root = inflater.inflate(LayoutIds.unlockBannedPayLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckActivityUnlockBannedPayBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing id is reported.
    int id;
    // If balance and needPay are found but okBtn is not, id still equals okBtnId when control
    // leaves the block, so the error message names the button's resource.
    missingId: {
      id = SafetyCheckViewIds.balanceId;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.needPayId;
      TextView needPay = ViewBindings.findChildViewById(rootView, id);
      if (needPay == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.okBtnId;
      AppButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LibSafetyCheckActivityUnlockBannedPayBinding((LinearLayout) rootView, balance,
          needPay, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
