package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zubajie.page.home.widget.SortDropDownButton;
import com.ddxf.c.zhzx.R;
import com.lihang.ShadowLayout;

/**
 * Binding for the activity_game_search layout.
 */
public final class ActivityGameSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flThirdContent;

  @NonNull
  public final ImageView imgFilterHint;

  @NonNull
  public final ImageView imgToTop;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llFilterOperation;

  @NonNull
  public final LinearLayout llGameContent;

  @NonNull
  public final RecyclerView mainRecycleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvProbably;

  @NonNull
  public final LinearLayout searchBarLayout;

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

  @NonNull
  public final TextView tvTitle;

  /**
   * Three RecyclerView, two SortDropDownButton and several TextView and ImageView parameters share
   * types. The order must match bind, because a swap still compiles.
   */
  private ActivityGameSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bSearch,
      @NonNull EditText etSearch, @NonNull FrameLayout flThirdContent,
      @NonNull ImageView imgFilterHint, @NonNull ImageView imgToTop, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llFilterOperation, @NonNull LinearLayout llGameContent,
      @NonNull RecyclerView mainRecycleView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvProbably, @NonNull LinearLayout searchBarLayout,
      @NonNull ShadowLayout slFilter, @NonNull SortDropDownButton slFilterPlan,
      @NonNull SortDropDownButton slSortType, @NonNull TextView tvFilterHint,
      @NonNull TextView tvFilterSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bSearch = bSearch;
    this.etSearch = etSearch;
    this.flThirdContent = flThirdContent;
    this.imgFilterHint = imgFilterHint;
    this.imgToTop = imgToTop;
    this.ivCancel = ivCancel;
    this.llFilterOperation = llFilterOperation;
    this.llGameContent = llGameContent;
    this.mainRecycleView = mainRecycleView;
    this.recyclerView = recyclerView;
    this.rvProbably = rvProbably;
    this.searchBarLayout = searchBarLayout;
    this.slFilter = slFilter;
    this.slFilterPlan = slFilterPlan;
    this.slSortType = slSortType;
    this.tvFilterHint = tvFilterHint;
    this.tvFilterSize = tvFilterSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false so the returned view is the layout root that bind needs. Passing parent still
    // lets the root's layout_ attributes build LayoutParams for that parent.
    View root = inflater.inflate(R.layout.activity_game_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameSearchBinding bind(@NonNull View rootView) {
    // Eighteen lookups run in field order. id is reassigned before each, so after a break it holds
    // the first view absent.
    int id;
    missingId: {
      id = R.id.bSearch;
      // findChildViewById looks only below rootView. If the element has another class, the
      // assignment throws ClassCastException instead of the missing-view message.
      TextView bSearch = ViewBindings.findChildViewById(rootView, id);
      if (bSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flThirdContent;
      FrameLayout flThirdContent = ViewBindings.findChildViewById(rootView, id);
      if (flThirdContent == null) {
        break missingId;
      }

      id = R.id.imgFilterHint;
      ImageView imgFilterHint = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterHint == null) {
        break missingId;
      }

      // Resource id img_to_top maps to field imgToTop, and failures name img_to_top.
      id = R.id.img_to_top;
      ImageView imgToTop = ViewBindings.findChildViewById(rootView, id);
      if (imgToTop == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llFilterOperation;
      LinearLayout llFilterOperation = ViewBindings.findChildViewById(rootView, id);
      if (llFilterOperation == null) {
        break missingId;
      }

      id = R.id.llGameContent;
      LinearLayout llGameContent = ViewBindings.findChildViewById(rootView, id);
      if (llGameContent == null) {
        break missingId;
      }

      // mainRecycleView, recyclerView and rvProbably are all RecyclerView, and only their ids keep
      // them apart.
      id = R.id.mainRecycleView;
      RecyclerView mainRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecycleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvProbably;
      RecyclerView rvProbably = ViewBindings.findChildViewById(rootView, id);
      if (rvProbably == null) {
        break missingId;
      }

      id = R.id.searchBarLayout;
      LinearLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.slFilter;
      ShadowLayout slFilter = ViewBindings.findChildViewById(rootView, id);
      if (slFilter == null) {
        break missingId;
      }

      // slFilterPlan and slSortType share the SortDropDownButton type and are told apart only by
      // id.
      id = R.id.slFilterPlan;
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eighteen views were found. The ConstraintLayout cast runs last, so a changed root type
      // shows up as ClassCastException after the id checks pass.
      return new ActivityGameSearchBinding((ConstraintLayout) rootView, bSearch, etSearch,
          flThirdContent, imgFilterHint, imgToTop, ivCancel, llFilterOperation, llGameContent,
          mainRecycleView, recyclerView, rvProbably, searchBarLayout, slFilter, slFilterPlan,
          slSortType, tvFilterHint, tvFilterSize, tvTitle);
    }
    // Formats as package:id/name, for example package:id/tvTitle. Throwing here keeps every public
    // field non-null once bind returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
