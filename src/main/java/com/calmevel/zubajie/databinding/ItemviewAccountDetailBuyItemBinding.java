/*
 * Binds the itemview_account_detail_buy_item layout, whose root is a FrameLayout. inflate creates
 * the tree and bind checks that six children exist by id before storing them in final public
 * fields. The root is exposed twice, through getRoot and through flContent, and both refer to the
 * same object. If any required child is absent, bind throws instead of returning a partly filled
 * binding.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

public final class ItemviewAccountDetailBuyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvContent;

  /**
   * Same object as rootView; bind takes it from the cast root, not from an id lookup.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final AppCompatTextView tvOldPrice;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemviewAccountDetailBuyItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvContent, @NonNull FrameLayout flContent,
      @NonNull AppCompatTextView tvCurrentPrice, @NonNull AppCompatTextView tvOldPrice,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.flContent = flContent;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewAccountDetailBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewAccountDetailBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the new root, but the root is only attached through
    // the explicit addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.itemview_account_detail_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewAccountDetailBuyItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order cv_content, tv_current_price, tv_old_price, tv_time, tv_title,
    // view_line. The first one that returns null breaks out with id set to that view, and the
    // remaining views are not tried.
    missingId: {
      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      // The root itself serves as the content frame, so it is cast rather than searched for. This
      // cast runs after cv_content is found, so a root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.tv_current_price;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      AppCompatTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed only as View, so any widget class carrying this id satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemviewAccountDetailBuyItemBinding((FrameLayout) rootView, cvContent, flContent,
          tvCurrentPrice, tvOldPrice, tvTime, tvTitle, viewLine);
    }
    // Example: if every view up to tv_time is found but tv_title is absent, the message ends with
    // the resource name for id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
