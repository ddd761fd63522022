/*
 * Binds the fragment_home_child layout: a ConstraintLayout root with a HomeChildRecyclerView, an
 * AppBarLayout and five custom home widgets for back-to-top, filter operations, quick filters,
 * quick links and user behaviour info. inflate creates the root and passes it to bind. bind
 * fetches the seven children in order and returns a binding that holds each one as a final field.
 * The first child it fails to find ends the lookup with a NullPointerException naming its resource
 * id.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;
import com.calmevel.zubajie.page.home.widget.HomeBackTopView;
import com.calmevel.zubajie.page.home.widget.HomeChildRecyclerView;
import com.calmevel.zubajie.page.home.widget.HomeFilterOperateView;
import com.calmevel.zubajie.page.home.widget.HomeQuickFilterView;
import com.calmevel.zubajie.page.home.widget.HomeQuickLinkView;
import com.calmevel.zubajie.page.home.widget.UserBehaviorInfoView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentHomeChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeChildRecyclerView accountData;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final HomeBackTopView backToTop;

  @NonNull
  public final HomeFilterOperateView filterOperateView;

  @NonNull
  public final HomeQuickFilterView quickFilterView;

  @NonNull
  public final HomeQuickLinkView quickLinkView;

  @NonNull
  public final UserBehaviorInfoView userBehaviorInfo;

  private FragmentHomeChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeChildRecyclerView accountData, @NonNull AppBarLayout appBarLayout,
      @NonNull HomeBackTopView backToTop, @NonNull HomeFilterOperateView filterOperateView,
      @NonNull HomeQuickFilterView quickFilterView, @NonNull HomeQuickLinkView quickLinkView,
      @NonNull UserBehaviorInfoView userBehaviorInfo) {
    this.rootView = rootView;
    this.accountData = accountData;
    this.appBarLayout = appBarLayout;
    this.backToTop = backToTop;
    this.filterOperateView = filterOperateView;
    this.quickFilterView = quickFilterView;
    this.quickLinkView = quickLinkView;
    this.userBehaviorInfo = userBehaviorInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching gives correct layout parameters. The manual
    // addView then requires a non-null parent whenever attachToParent is true.
    @NonNull View root = inflater.inflate(R.layout.fragment_home_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChildBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break on null carries the id of the absent view to the
    // throw below. For example, if quickFilterView is missing, the four views before it have
    // already been found, and quickLinkView and userBehaviorInfo are never searched.
    missingId: {
      id = R.id.accountData;
      HomeChildRecyclerView accountData = ViewBindings.findChildViewById(rootView, id);
      if (accountData == null) {
        break missingId;
      }

      // The appBarLayout id is also looked up by the fragment_home binding. The search is limited
      // to views under this rootView, so it resolves the AppBarLayout of this layout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backToTop;
      HomeBackTopView backToTop = ViewBindings.findChildViewById(rootView, id);
      if (backToTop == null) {
        break missingId;
      }

      id = R.id.filterOperateView;
      HomeFilterOperateView filterOperateView = ViewBindings.findChildViewById(rootView, id);
      if (filterOperateView == null) {
        break missingId;
      }

      id = R.id.quickFilterView;
      HomeQuickFilterView quickFilterView = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterView == null) {
        break missingId;
      }

      id = R.id.quickLinkView;
      HomeQuickLinkView quickLinkView = ViewBindings.findChildViewById(rootView, id);
      if (quickLinkView == null) {
        break missingId;
      }

      id = R.id.userBehaviorInfo;
      UserBehaviorInfoView userBehaviorInfo = ViewBindings.findChildViewById(rootView, id);
      if (userBehaviorInfo == null) {
        break missingId;
      }

      // All seven lookups are non-null here. The root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root has a different type.
      return new FragmentHomeChildBinding((ConstraintLayout) rootView, accountData, appBarLayout,
          backToTop, filterOperateView, quickFilterView, quickLinkView, userBehaviorInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
