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

import com.calmevel.zubajie.page.order.widget.PriceUnitView;
import com.ddxf.c.zhzx.R;

/**
 * Binding for the view_coupon_long_rent_item layout.
 */
public final class ViewCouponLongRentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * price must be a PriceUnitView in the layout. A plain view under that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final PriceUnitView price;

  @NonNull
  public final TextView subPrice;

  @NonNull
  public final TextView title;

  private ViewCouponLongRentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PriceUnitView price, @NonNull TextView subPrice, @NonNull TextView title) {
    this.rootView = rootView;
    this.price = price;
    this.subPrice = subPrice;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponLongRentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponLongRentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params. With the one-argument inflate it is null, and the
    // root's layout_ attributes are dropped.
    View root = inflater.inflate(R.layout.view_coupon_long_rent_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponLongRentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is recorded before its lookup, so a failure reports exactly the view that was
      // absent.
      id = R.id.price;
      PriceUnitView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.subPrice;
      TextView subPrice = ViewBindings.findChildViewById(rootView, id);
      if (subPrice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewCouponLongRentItemBinding((ConstraintLayout) rootView, price, subPrice, title);
    }
    // Thrown as NullPointerException so a layout lacking a required view fails at bind time, not
    // at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
