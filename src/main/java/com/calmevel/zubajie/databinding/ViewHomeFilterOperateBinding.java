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

import com.calmevel.zubajie.page.home.widget.SortDropDownButton;
import com.ddxf.c.zhzx.R;

/**
 * Binding for the view_home_filter_operate layout.
 */
public final class ViewHomeFilterOperateBinding implements ViewBinding {
  /**
   * Binds the filter button, its arrow, hint, count and sort control of view_home_filter_operate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final ImageView filterArrows;

  @NonNull
  public final TextView filterHint;

  @NonNull
  public final TextView filterSize;

  /**
   * sortType must be a SortDropDownButton in the layout. A different class under that id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final SortDropDownButton sortType;

  private ViewHomeFilterOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout filter, @NonNull ImageView filterArrows, @NonNull TextView filterHint,
      @NonNull TextView filterSize, @NonNull SortDropDownButton sortType) {
    this.rootView = rootView;
    this.filter = filter;
    this.filterArrows = filterArrows;
    this.filterHint = filterHint;
    this.filterSize = filterSize;
    this.sortType = sortType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeFilterOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeFilterOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root is added at most once, by the addView below. A null parent drops
    // the root's layout_ attributes.
    View root = inflater.inflate(R.layout.view_home_filter_operate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeFilterOperateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Five lookups run in field order. The first missing id stops bind and is the one reported.
      id = R.id.filter;
      LinearLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterArrows;
      ImageView filterArrows = ViewBindings.findChildViewById(rootView, id);
      if (filterArrows == null) {
        break missingId;
      }

      id = R.id.filterHint;
      TextView filterHint = ViewBindings.findChildViewById(rootView, id);
      if (filterHint == null) {
        break missingId;
      }

      id = R.id.filterSize;
      TextView filterSize = ViewBindings.findChildViewById(rootView, id);
      if (filterSize == null) {
        break missingId;
      }

      id = R.id.sortType;
      SortDropDownButton sortType = ViewBindings.findChildViewById(rootView, id);
      if (sortType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ViewHomeFilterOperateBinding((ConstraintLayout) rootView, filter, filterArrows,
          filterHint, filterSize, sortType);
    }
    // id still holds the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
