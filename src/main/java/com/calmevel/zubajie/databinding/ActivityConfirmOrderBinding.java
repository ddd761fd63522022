package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zubajie.page.common.widget.NavigationBarView;
import com.calmevel.zubajie.page.home.widget.AccountBaseInfoView;
import com.calmevel.zubajie.page.order.widget.CouponSelectView;
import com.calmevel.zubajie.page.order.widget.PriceUnitView;
import com.calmevel.zubajie.page.order.widget.VipDiscountView;
import com.calmevel.zubajie.page.order.widget.VipOpenView;
import com.calmevel.zubajie.page.user.widget.PriceRmbGemView;
import com.ddxf.c.zhzx.R;
import com.lihang.ShadowLayout;

/**
 * Binding for the activity_confirm_order layout.
 */
public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * Typed to match the cast in bind. Changing the layout's root element breaks getRoot and bind
   * together.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountBaseInfoView accountBase;

  @NonNull
  public final CouponSelectView couponSelectView;

  @NonNull
  public final LinearLayout llDiscountContent;

  @NonNull
  public final LinearLayout llReduceContent;

  @NonNull
  public final NavigationBarView navComponent;

  @NonNull
  public final PriceUnitView realPrice;

  @NonNull
  public final RecyclerView rvDiscount;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final ShadowLayout slGemRecharge;

  @NonNull
  public final ShadowLayout slOpPlus;

  @NonNull
  public final ShadowLayout slOpReduce;

  @NonNull
  public final TextView slRecentAccount;

  @NonNull
  public final PriceRmbGemView tvGemBalance;

  @NonNull
  public final TextView tvNoReduce;

  @NonNull
  public final PriceRmbGemView tvReducePrice;

  @NonNull
  public final TextView tvRentTime;

  @NonNull
  public final PriceRmbGemView tvTotalPrice;

  @NonNull
  public final VipDiscountView vipDiscountView;

  @NonNull
  public final VipOpenView vipOpenView;

  /**
   * Parameter order must match the call in bind. The RecyclerView, ShadowLayout and
   * PriceRmbGemView parameters share types, so a swap still compiles but binds the wrong view.
   */
  private ActivityConfirmOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountBaseInfoView accountBase, @NonNull CouponSelectView couponSelectView,
      @NonNull LinearLayout llDiscountContent, @NonNull LinearLayout llReduceContent,
      @NonNull NavigationBarView navComponent, @NonNull PriceUnitView realPrice,
      @NonNull RecyclerView rvDiscount, @NonNull RecyclerView rvTypes,
      @NonNull ShadowLayout slGemRecharge, @NonNull ShadowLayout slOpPlus,
      @NonNull ShadowLayout slOpReduce, @NonNull TextView slRecentAccount,
      @NonNull PriceRmbGemView tvGemBalance, @NonNull TextView tvNoReduce,
      @NonNull PriceRmbGemView tvReducePrice, @NonNull TextView tvRentTime,
      @NonNull PriceRmbGemView tvTotalPrice, @NonNull VipDiscountView vipDiscountView,
      @NonNull VipOpenView vipOpenView) {
    this.rootView = rootView;
    this.accountBase = accountBase;
    this.couponSelectView = couponSelectView;
    this.llDiscountContent = llDiscountContent;
    this.llReduceContent = llReduceContent;
    this.navComponent = navComponent;
    this.realPrice = realPrice;
    this.rvDiscount = rvDiscount;
    this.rvTypes = rvTypes;
    this.slGemRecharge = slGemRecharge;
    this.slOpPlus = slOpPlus;
    this.slOpReduce = slOpReduce;
    this.slRecentAccount = slRecentAccount;
    this.tvGemBalance = tvGemBalance;
    this.tvNoReduce = tvNoReduce;
    this.tvReducePrice = tvReducePrice;
    this.tvRentTime = tvRentTime;
    this.tvTotalPrice = tvTotalPrice;
    this.vipDiscountView = vipDiscountView;
    this.vipOpenView = vipOpenView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, and the view comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false so inflate returns the layout root for bind. Attaching happens afterwards by
    // hand.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Nineteen lookups run in field order. id is overwritten before each, so a break leaves it on
    // the first view not found.
    int id;
    missingId: {
      // Resource id account_base maps to field accountBase. Messages use the resource name.
      id = R.id.account_base;
      // findChildViewById searches descendants only, so an id on the root element itself counts as
      // missing.
      AccountBaseInfoView accountBase = ViewBindings.findChildViewById(rootView, id);
      if (accountBase == null) {
        break missingId;
      }

      id = R.id.couponSelectView;
      CouponSelectView couponSelectView = ViewBindings.findChildViewById(rootView, id);
      if (couponSelectView == null) {
        break missingId;
      }

      id = R.id.llDiscountContent;
      LinearLayout llDiscountContent = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountContent == null) {
        break missingId;
      }

      id = R.id.llReduceContent;
      LinearLayout llReduceContent = ViewBindings.findChildViewById(rootView, id);
      if (llReduceContent == null) {
        break missingId;
      }

      id = R.id.navComponent;
      NavigationBarView navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      id = R.id.realPrice;
      PriceUnitView realPrice = ViewBindings.findChildViewById(rootView, id);
      if (realPrice == null) {
        break missingId;
      }

      // rvDiscount and rvTypes are both RecyclerView, and only their ids tell them apart.
      id = R.id.rvDiscount;
      RecyclerView rvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscount == null) {
        break missingId;
      }

      id = R.id.rvTypes;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.slGemRecharge;
      ShadowLayout slGemRecharge = ViewBindings.findChildViewById(rootView, id);
      if (slGemRecharge == null) {
        break missingId;
      }

      id = R.id.slOpPlus;
      ShadowLayout slOpPlus = ViewBindings.findChildViewById(rootView, id);
      if (slOpPlus == null) {
        break missingId;
      }

      id = R.id.slOpReduce;
      ShadowLayout slOpReduce = ViewBindings.findChildViewById(rootView, id);
      if (slOpReduce == null) {
        break missingId;
      }

      id = R.id.slRecentAccount;
      TextView slRecentAccount = ViewBindings.findChildViewById(rootView, id);
      if (slRecentAccount == null) {
        break missingId;
      }

      // tv_gem_balance maps to tvGemBalance, so search the layout for the snake_case name when
      // this fails.
      id = R.id.tv_gem_balance;
      PriceRmbGemView tvGemBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGemBalance == null) {
        break missingId;
      }

      id = R.id.tvNoReduce;
      TextView tvNoReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReduce == null) {
        break missingId;
      }

      id = R.id.tvReducePrice;
      PriceRmbGemView tvReducePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReducePrice == null) {
        break missingId;
      }

      id = R.id.tvRentTime;
      TextView tvRentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRentTime == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      PriceRmbGemView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.vipDiscountView;
      VipDiscountView vipDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (vipDiscountView == null) {
        break missingId;
      }

      id = R.id.vipOpenView;
      VipOpenView vipOpenView = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenView == null) {
        break missingId;
      }

      // All nineteen views were found. The ConstraintLayout cast is the last check and throws
      // ClassCastException if the layout root changes type.
      return new ActivityConfirmOrderBinding((ConstraintLayout) rootView, accountBase,
          couponSelectView, llDiscountContent, llReduceContent, navComponent, realPrice,
          rvDiscount, rvTypes, slGemRecharge, slOpPlus, slOpReduce, slRecentAccount, tvGemBalance,
          tvNoReduce, tvReducePrice, tvRentTime, tvTotalPrice, vipDiscountView, vipOpenView);
    }
    // Gives package:id/name, for example package:id/vipOpenView. Throwing rather than returning a
    // partial binding leaves every public field non-null once bind returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
