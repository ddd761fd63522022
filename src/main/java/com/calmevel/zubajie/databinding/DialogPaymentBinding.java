package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zubajie.page.user.widget.PriceRmbGemView;
import com.ddxf.c.zhzx.R;

/**
 * Binding for the dialog_payment layout.
 */
public final class DialogPaymentBinding implements ViewBinding {
  /**
   * Layout root. bind requires a ConstraintLayout here and throws ClassCastException for any other
   * root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAlipaySelect;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final ImageView imgWxPaySelect;

  @NonNull
  public final LinearLayout llAlipayContent;

  @NonNull
  public final LinearLayout llWxPayContent;

  @NonNull
  public final RelativeLayout rlConfirmPay;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvRealFee;

  /**
   * The field is typed PriceRmbGemView despite its tv prefix, so the layout must declare that
   * class at R.id.tvTotalPrice.
   */
  @NonNull
  public final PriceRmbGemView tvTotalPrice;

  private DialogPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAlipaySelect, @NonNull ImageView imgDismiss,
      @NonNull ImageView imgWxPaySelect, @NonNull LinearLayout llAlipayContent,
      @NonNull LinearLayout llWxPayContent, @NonNull RelativeLayout rlConfirmPay,
      @NonNull TextView tvBalance, @NonNull TextView tvRealFee,
      @NonNull PriceRmbGemView tvTotalPrice) {
    this.rootView = rootView;
    this.imgAlipaySelect = imgAlipaySelect;
    this.imgDismiss = imgDismiss;
    this.imgWxPaySelect = imgWxPaySelect;
    this.llAlipayContent = llAlipayContent;
    this.llWxPayContent = llWxPayContent;
    this.rlConfirmPay = rlConfirmPay;
    this.tvBalance = tvBalance;
    this.tvRealFee = tvRealFee;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes. Whoever adds the
    // returned root to a container has to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; only attachToParent decides that. parent may be null only
    // when the flag is false.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The nine views are looked up in this order and the first absent one ends the search. id
    // always holds the one that failed.
    missingId: {
      id = R.id.imgAlipaySelect;
      ImageView imgAlipaySelect = ViewBindings.findChildViewById(rootView, id);
      if (imgAlipaySelect == null) {
        break missingId;
      }

      id = R.id.imgDismiss;
      ImageView imgDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.imgWxPaySelect;
      ImageView imgWxPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (imgWxPaySelect == null) {
        break missingId;
      }

      id = R.id.llAlipayContent;
      LinearLayout llAlipayContent = ViewBindings.findChildViewById(rootView, id);
      if (llAlipayContent == null) {
        break missingId;
      }

      id = R.id.llWxPayContent;
      LinearLayout llWxPayContent = ViewBindings.findChildViewById(rootView, id);
      if (llWxPayContent == null) {
        break missingId;
      }

      id = R.id.rlConfirmPay;
      RelativeLayout rlConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirmPay == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvRealFee;
      TextView tvRealFee = ViewBindings.findChildViewById(rootView, id);
      if (tvRealFee == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      // The generic lookup casts without checking. A view of another class at this id throws
      // ClassCastException on assignment, not the missing-view exception.
      PriceRmbGemView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new DialogPaymentBinding((ConstraintLayout) rootView, imgAlipaySelect, imgDismiss,
          imgWxPaySelect, llAlipayContent, llWxPayContent, rlConfirmPay, tvBalance, tvRealFee,
          tvTotalPrice);
    }
    // Converts the numeric id into its resource name so the message names the view. This line is
    // reached only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
