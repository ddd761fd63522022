/*
 * Wraps the itemview_account_detail_buy layout, whose root is a MotionLayout. inflate builds the
 * view tree and passes it to bind, which finds five required children by id and stores them with
 * the root in final fields. Callers then reach those views through the fields and getRoot instead
 * of searching the tree again.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

public final class ItemviewAccountDetailBuyBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final Layer llOpen;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemviewAccountDetailBuyBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull Layer llOpen,
      @NonNull RecyclerView recycleView, @NonNull AppCompatTextView tvOpen,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.llOpen = llOpen;
    this.recycleView = recycleView;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewAccountDetailBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewAccountDetailBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. addView is then called separately, so a non-null
    // parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.itemview_account_detail_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewAccountDetailBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break out of this labeled block leaves id
    // naming the first missing view. For example, if img_arrow and ll_open exist but recycle_view
    // does not, id is R.id.recycle_view and the later views are never searched.
    missingId: {
      id = R.id.img_arrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.ll_open;
      Layer llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_open;
      AppCompatTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a MotionLayout; any other root type throws
      // ClassCastException here.
      return new ItemviewAccountDetailBuyBinding((MotionLayout) rootView, imgArrow, llOpen,
          recycleView, tvOpen, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
