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

import com.ddxf.c.zhzx.R;

/**
 * Binding for the view_mine_vip layout.
 */
public final class ViewMineVipBinding implements ViewBinding {
  /**
   * Binds the open button, coupon total and VIP label of view_mine_vip.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView openBtn;

  @NonNull
  public final TextView totalCoupon;

  @NonNull
  public final TextView tvVip;

  private ViewMineVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView openBtn,
      @NonNull TextView totalCoupon, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.openBtn = openBtn;
    this.totalCoupon = totalCoupon;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the root is added at most once, by the addView below.
    View root = inflater.inflate(R.layout.view_mine_vip, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its id first, so the error names the view that was absent.
      id = R.id.openBtn;
      TextView openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.totalCoupon;
      TextView totalCoupon = ViewBindings.findChildViewById(rootView, id);
      if (totalCoupon == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ViewMineVipBinding((ConstraintLayout) rootView, openBtn, totalCoupon, tvVip);
    }
    // getResourceName itself throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
