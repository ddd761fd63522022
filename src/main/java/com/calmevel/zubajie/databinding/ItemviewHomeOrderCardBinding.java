package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;
import com.ddxf.c.zhzx.R;
import com.lihang.ShadowLayout;

/**
 * Binding for the itemview_home_order_card layout.
 */
public final class ItemviewHomeOrderCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountdownView cvLastTime;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ShadowLayout slLastTime;

  @NonNull
  public final ShadowLayout slOrderDetail;

  @NonNull
  public final ShadowLayout slStatus;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvTitle;

  private ItemviewHomeOrderCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountdownView cvLastTime, @NonNull FrameLayout flContent,
      @NonNull ImageView imgCover, @NonNull ShadowLayout slLastTime,
      @NonNull ShadowLayout slOrderDetail, @NonNull ShadowLayout slStatus,
      @NonNull TextView tvHint, @NonNull TextView tvOrderDetail, @NonNull TextView tvPrice,
      @NonNull TextView tvStatusName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvLastTime = cvLastTime;
    this.flContent = flContent;
    this.imgCover = imgCover;
    this.slLastTime = slLastTime;
    this.slOrderDetail = slOrderDetail;
    this.slStatus = slStatus;
    this.tvHint = tvHint;
    this.tvOrderDetail = tvOrderDetail;
    this.tvPrice = tvPrice;
    this.tvStatusName = tvStatusName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewHomeOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewHomeOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the card's own root view rather than the
    // parent.
    View root = inflater.inflate(R.layout.itemview_home_order_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewHomeOrderCardBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in field order, and the first one that returns null ends the block. If
    // both slStatus and tvTitle are missing, only slStatus is reported, because it comes earlier.
    missingId: {
      id = R.id.cvLastTime;
      // A view under this ID of a type other than CountdownView fails with ClassCastException. The
      // ShadowLayout lookups below carry the same rule.
      CountdownView cvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (cvLastTime == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.slLastTime;
      ShadowLayout slLastTime = ViewBindings.findChildViewById(rootView, id);
      if (slLastTime == null) {
        break missingId;
      }

      id = R.id.slOrderDetail;
      ShadowLayout slOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (slOrderDetail == null) {
        break missingId;
      }

      id = R.id.slStatus;
      ShadowLayout slStatus = ViewBindings.findChildViewById(rootView, id);
      if (slStatus == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvOrderDetail;
      TextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemviewHomeOrderCardBinding((ConstraintLayout) rootView, cvLastTime, flContent,
          imgCover, slLastTime, slOrderDetail, slStatus, tvHint, tvOrderDetail, tvPrice,
          tvStatusName, tvTitle);
    }
    // The message names the resource as package:id/entry, for example ending in id/tv_status_name
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
