/*
 * Binds an hourly rent option row: a discount label, an hour text, a price text and its rounded
 * container, under a ConstraintLayout root. inflate creates the layout and hands it to bind. bind
 * finds the four children in order. The root itself is also exposed as a public field, next to the
 * private field that getRoot returns.
 */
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
import com.vallario.widget.layout.RoundLinearLayout;
import com.vallario.widget.widget.RoundTextView;

public final class ItemHourRentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RoundTextView discount;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView price;

  @NonNull
  public final RoundLinearLayout priceLayout;

  @NonNull
  public final ConstraintLayout rootView;

  private ItemHourRentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RoundTextView discount, @NonNull TextView hour, @NonNull TextView price,
      @NonNull RoundLinearLayout priceLayout, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.discount = discount;
    this.hour = hour;
    this.price = price;
    this.priceLayout = priceLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemHourRentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_hour_rent, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourRentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.discount;
      RoundTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      RoundLinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // The root needs no lookup, because it is the view passed in; it only has to be a
      // ConstraintLayout for the cast.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ItemHourRentBinding((ConstraintLayout) rootView, discount, hour, price,
          priceLayout, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
