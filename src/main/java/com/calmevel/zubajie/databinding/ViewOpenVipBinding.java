package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zubajie.page.order.widget.PriceUnitView;
import com.ddxf.c.zhzx.R;

/**
 * Binding for the view_open_vip layout.
 */
public final class ViewOpenVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView desc;

  @NonNull
  public final PriceUnitView money;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RecyclerView redPacketContent;

  @NonNull
  public final TextView redPacketPrice;

  /**
   * Private, so every instance comes from bind(), which has already found all eight child views.
   */
  private ViewOpenVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreement,
      @NonNull ImageView checkIcon, @NonNull TextView desc, @NonNull PriceUnitView money,
      @NonNull TextView originalPrice, @NonNull LinearLayout priceLayout,
      @NonNull RecyclerView redPacketContent, @NonNull TextView redPacketPrice) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.checkIcon = checkIcon;
    this.desc = desc;
    this.money = money;
    this.originalPrice = originalPrice;
    this.priceLayout = priceLayout;
    this.redPacketContent = redPacketContent;
    this.redPacketPrice = redPacketPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build LayoutParams, so the layout_width and layout_height
    // of the XML root are dropped until a container sets its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false; parent only supplies LayoutParams, and addView below does
    // the attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpenVipBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break the exception names the first view that is
    // missing. Views are checked in this order.
    int id;
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.money;
      PriceUnitView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.redPacketContent;
      RecyclerView redPacketContent = ViewBindings.findChildViewById(rootView, id);
      if (redPacketContent == null) {
        break missingId;
      }

      id = R.id.redPacketPrice;
      TextView redPacketPrice = ViewBindings.findChildViewById(rootView, id);
      if (redPacketPrice == null) {
        break missingId;
      }

      // Every child view is non-null here. The cast throws ClassCastException unless the layout's
      // root is a ConstraintLayout.
      return new ViewOpenVipBinding((ConstraintLayout) rootView, agreement, checkIcon, desc, money,
          originalPrice, priceLayout, redPacketContent, redPacketPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
