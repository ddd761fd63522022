/*
 * Binds the fragment_home layout: a ConstraintLayout root holding an AppBarLayout, a
 * CoordinatorLayout, HomeGameTypeItem and HomeHeaderView widgets, a pager2banner Banner, a
 * SmartRefreshLayout and a ViewPager2. Every inflate call ends in bind. bind looks up the seven
 * children in declaration order and builds the binding only when all of them resolve. Otherwise it
 * reports the first missing id in a NullPointerException.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ddxf.c.zhzx.R;
import com.calmevel.zubajie.page.home.widget.HomeGameTypeItem;
import com.calmevel.zubajie.page.main.view.HomeHeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.pager2banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clLayout;

  @NonNull
  public final HomeGameTypeItem gameTypeHomeView;

  @NonNull
  public final HomeHeaderView homeHeaderView;

  @NonNull
  public final Banner orderCard;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clLayout,
      @NonNull HomeGameTypeItem gameTypeHomeView, @NonNull HomeHeaderView homeHeaderView,
      @NonNull Banner orderCard, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clLayout = clLayout;
    this.gameTypeHomeView = gameTypeHomeView;
    this.homeHeaderView = homeHeaderView;
    this.orderCard = orderCard;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching the root. The addView below attaches
    // it, and needs a non-null parent when attachToParent is true.
    @NonNull View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching and breaks on null, so later views are not searched
    // after the first failure. For example, if homeHeaderView is absent after appBarLayout,
    // cl_layout and gameTypeHomeView have resolved, then orderCard, refreshLayout and viewPager
    // are skipped and the message names homeHeaderView.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      CoordinatorLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.gameTypeHomeView;
      HomeGameTypeItem gameTypeHomeView = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeHomeView == null) {
        break missingId;
      }

      id = R.id.homeHeaderView;
      HomeHeaderView homeHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderView == null) {
        break missingId;
      }

      // The id orderCard is bound to a Banner, so the layout must declare that id on a Banner or a
      // subclass of it.
      id = R.id.orderCard;
      Banner orderCard = ViewBindings.findChildViewById(rootView, id);
      if (orderCard == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line runs only when all seven views were found. The root must be a ConstraintLayout
      // for the cast to succeed.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appBarLayout, clLayout,
          gameTypeHomeView, homeHeaderView, orderCard, refreshLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
