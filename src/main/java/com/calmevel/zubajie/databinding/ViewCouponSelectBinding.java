package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zubajie.page.user.widget.PriceRmbGemView;
import com.ddxf.c.zhzx.R;

/**
 * Binding for the view_coupon_select layout.
 */
public final class ViewCouponSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCouponDesc;

  /**
   * tvCouponReduce is typed PriceRmbGemView despite its tv prefix. The layout must declare that
   * class under this id.
   */
  @NonNull
  public final PriceRmbGemView tvCouponReduce;

  private ViewCouponSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCouponDesc, @NonNull PriceRmbGemView tvCouponReduce) {
    this.rootView = rootView;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponReduce = tvCouponReduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root is added at most once, by the addView below.
    View root = inflater.inflate(R.layout.view_coupon_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result breaks out with id still naming the missing view.
      id = R.id.tvCouponDesc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tvCouponReduce;
      PriceRmbGemView tvCouponReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReduce == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast requires a ConstraintLayout root.
      return new ViewCouponSelectBinding((ConstraintLayout) rootView, tvCouponDesc, tvCouponReduce);
    }
    // getResourceName throws its own exception if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
