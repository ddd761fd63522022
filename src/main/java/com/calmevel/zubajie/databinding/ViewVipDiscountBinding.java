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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

/**
 * Binding for the view_vip_discount layout.
 */
public final class ViewVipDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvReducePrice;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final ImageView vipTag;

  /**
   * Private: only bind() creates instances, after checking every view.
   */
  private ViewVipDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull LinearLayout llTips, @NonNull TextView tvReducePrice, @NonNull TextView vipDesc,
      @NonNull ImageView vipTag) {
    this.rootView = rootView;
    this.desc = desc;
    this.llTips = llTips;
    this.tvReducePrice = tvReducePrice;
    this.vipDesc = vipDesc;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the XML root's layout_* values are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only via addView, never in the inflater. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_vip_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipDiscountBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break reports the first missing view in the order desc,
    // llTips, tvReducePrice, vipDesc, vipTag.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tvReducePrice;
      TextView tvReducePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReducePrice == null) {
        break missingId;
      }

      id = R.id.vipDesc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vipTag;
      ImageView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // All five views exist here. The root must be a ConstraintLayout for this cast.
      return new ViewVipDiscountBinding((ConstraintLayout) rootView, desc, llTips, tvReducePrice,
          vipDesc, vipTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
