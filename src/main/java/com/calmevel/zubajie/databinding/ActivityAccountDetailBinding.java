package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zubajie.page.detail.view.AccountDetailNavigationView;
import com.calmevel.zubajie.page.detail.view.AccountStatusView;
import com.calmevel.zubajie.page.home.widget.UserBehaviorInfoView;
import com.ddxf.c.zhzx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the activity_account_detail layout.
 */
public final class ActivityAccountDetailBinding implements ViewBinding {
  /**
   * Typed to match the cast in bind. Changing the layout's root element breaks getRoot and bind
   * together.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountStatusView accountOrder;

  @NonNull
  public final ConstraintLayout clCollect;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final LinearLayout imgCollectTips;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final AccountDetailNavigationView navComponent;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvFavourite;

  @NonNull
  public final UserBehaviorInfoView userBehaviorInfoView;

  private ActivityAccountDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountStatusView accountOrder, @NonNull ConstraintLayout clCollect,
      @NonNull ImageView imgCollect, @NonNull LinearLayout imgCollectTips,
      @NonNull MotionLayout motionLayout, @NonNull AccountDetailNavigationView navComponent,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvFavourite, @NonNull UserBehaviorInfoView userBehaviorInfoView) {
    this.rootView = rootView;
    this.accountOrder = accountOrder;
    this.clCollect = clCollect;
    this.imgCollect = imgCollect;
    this.imgCollectTips = imgCollectTips;
    this.motionLayout = motionLayout;
    this.navComponent = navComponent;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.tvFavourite = tvFavourite;
    this.userBehaviorInfoView = userBehaviorInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, and the view comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so inflate returns the layout root that bind needs rather
    // than the parent. Attaching is done by hand below, and attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first view not found. Checks run
    // in field order.
    int id;
    missingId: {
      id = R.id.accountOrder;
      // Searches only below rootView, so an id placed on the root element itself counts as
      // missing.
      AccountStatusView accountOrder = ViewBindings.findChildViewById(rootView, id);
      if (accountOrder == null) {
        break missingId;
      }

      id = R.id.clCollect;
      ConstraintLayout clCollect = ViewBindings.findChildViewById(rootView, id);
      if (clCollect == null) {
        break missingId;
      }

      id = R.id.imgCollect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgCollectTips;
      LinearLayout imgCollectTips = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectTips == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.navComponent;
      AccountDetailNavigationView navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      // Resource id recycle_view maps to field recycleView. The exception names the resource, not
      // the field.
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvFavourite;
      TextView tvFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourite == null) {
        break missingId;
      }

      id = R.id.userBehaviorInfoView;
      UserBehaviorInfoView userBehaviorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userBehaviorInfoView == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast runs last, so a wrong root type fails
      // only after the id checks pass.
      return new ActivityAccountDetailBinding((ConstraintLayout) rootView, accountOrder, clCollect,
          imgCollect, imgCollectTips, motionLayout, navComponent, recycleView, refreshLayout,
          tvFavourite, userBehaviorInfoView);
    }
    // Gives a name in the form package:id/tvFavourite. Throwing instead of returning a partial
    // binding keeps every public field non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
