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

import com.calmevel.zubajie.page.common.widget.NavigationBarView;
import com.calmevel.zubajie.page.home.widget.SortDropDownButton;
import com.ddxf.c.zhzx.R;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;

/**
 * Binding for the activity_quick_link layout.
 */
public final class ActivityQuickLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imgFilterHint;

  @NonNull
  public final ImageView imgToTop;

  @NonNull
  public final LinearLayout llFilterOperation;

  @NonNull
  public final NavigationBarView navComponent;

  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final RecyclerView rvQuickLink;

  @NonNull
  public final ShadowLayout slFilter;

  @NonNull
  public final SortDropDownButton slFilterPlan;

  @NonNull
  public final SortDropDownButton slSortType;

  @NonNull
  public final TextView tvFilterHint;

  @NonNull
  public final TextView tvFilterSize;

  /**
   * Adjacent parameters share types, such as two RecyclerViews and two SortDropDownButtons. The
   * call in bind() must keep the same order, since a swap still compiles.
   */
  private ActivityQuickLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imgFilterHint,
      @NonNull ImageView imgToTop, @NonNull LinearLayout llFilterOperation,
      @NonNull NavigationBarView navComponent, @NonNull RecyclerView rvAccount,
      @NonNull RecyclerView rvQuickLink, @NonNull ShadowLayout slFilter,
      @NonNull SortDropDownButton slFilterPlan, @NonNull SortDropDownButton slSortType,
      @NonNull TextView tvFilterHint, @NonNull TextView tvFilterSize) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imgFilterHint = imgFilterHint;
    this.imgToTop = imgToTop;
    this.llFilterOperation = llFilterOperation;
    this.navComponent = navComponent;
    this.rvAccount = rvAccount;
    this.rvQuickLink = rvQuickLink;
    this.slFilter = slFilter;
    this.slFilterPlan = slFilterPlan;
    this.slSortType = slSortType;
    this.tvFilterHint = tvFilterHint;
    this.tvFilterSize = tvFilterSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.activity_quick_link, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickLinkBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in field order. The first null exits the block with id naming that view.
    missingId: {
      id = R.id.appBarLayout;
      // AppBarLayout is the Material Components class. A view of another class fails at this
      // assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imgFilterHint;
      ImageView imgFilterHint = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterHint == null) {
        break missingId;
      }

      // The XML id is img_to_top, while the field is imgToTop. Renaming the id changes this
      // constant.
      id = R.id.img_to_top;
      ImageView imgToTop = ViewBindings.findChildViewById(rootView, id);
      if (imgToTop == null) {
        break missingId;
      }

      id = R.id.llFilterOperation;
      LinearLayout llFilterOperation = ViewBindings.findChildViewById(rootView, id);
      if (llFilterOperation == null) {
        break missingId;
      }

      id = R.id.navComponent;
      NavigationBarView navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      id = R.id.rvAccount;
      // rvAccount and rvQuickLink are both RecyclerViews, so a mixed-up id binds the wrong list
      // without any error.
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.rvQuickLink;
      RecyclerView rvQuickLink = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickLink == null) {
        break missingId;
      }

      id = R.id.slFilter;
      // ShadowLayout comes from the lihang library. The layout must use that class for slFilter.
      ShadowLayout slFilter = ViewBindings.findChildViewById(rootView, id);
      if (slFilter == null) {
        break missingId;
      }

      id = R.id.slFilterPlan;
      // The app's SortDropDownButton from page.home.widget. slSortType has the same type, so only
      // the id separates them.
      SortDropDownButton slFilterPlan = ViewBindings.findChildViewById(rootView, id);
      if (slFilterPlan == null) {
        break missingId;
      }

      id = R.id.slSortType;
      SortDropDownButton slSortType = ViewBindings.findChildViewById(rootView, id);
      if (slSortType == null) {
        break missingId;
      }

      id = R.id.tvFilterHint;
      TextView tvFilterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterHint == null) {
        break missingId;
      }

      id = R.id.tvFilterSize;
      TextView tvFilterSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSize == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Same-typed neighbours would swap
      // silently.
      return new ActivityQuickLinkBinding((ConstraintLayout) rootView, appBarLayout, imgFilterHint,
          imgToTop, llFilterOperation, navComponent, rvAccount, rvQuickLink, slFilter,
          slFilterPlan, slSortType, tvFilterHint, tvFilterSize);
    }
    // Only the first missing id is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
