/*
 * Binds itemview_account_detail_header, a ConstraintLayout-rooted layout with 25 required
 * descendants. These are a banner, image views, nested containers, one RecyclerView and three
 * NoTouchRecyclerView lists, and text and price views. inflate creates the tree and passes it to
 * bind, which fetches each child by id in a fixed order and stops at the first one missing. When
 * all are found, bind hands them to the private constructor, and the final fields let callers fill
 * the header without repeated searches of the tree.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;
import com.calmevel.zubajie.page.detail.view.NoTouchRecyclerView;
import com.calmevel.zubajie.page.home.widget.HomeTagView;
import com.calmevel.zubajie.page.order.widget.PriceUnitView;
import com.vallario.widget.layout.RoundConstraintLayout;
import com.youth.banner.Banner;

public final class ItemviewAccountDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final HomeTagView homeTag;

  @NonNull
  public final ImageView imgDetailDiscount;

  @NonNull
  public final ImageView imgDetailDiscount2;

  @NonNull
  public final ImageView imgRedPackage;

  /**
   * Shares the root's ConstraintLayout type but is a separate descendant, found by id in bind.
   */
  @NonNull
  public final ConstraintLayout llPrice;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llRedPacket;

  /**
   * llRentContent and rclHeader share the RoundConstraintLayout type. bind checks only presence
   * and class, so two views of this type would bind even if their ids were swapped in the layout.
   */
  @NonNull
  public final RoundConstraintLayout llRentContent;

  @NonNull
  public final LinearLayout llRentHour;

  @NonNull
  public final LinearLayout llRentLong;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final RoundConstraintLayout rclHeader;

  @NonNull
  public final RecyclerView rvRedPacket;

  /**
   * The three NoTouchRecyclerView fields and the plain RecyclerView rvRedPacket must each be
   * declared with a matching class in the layout, or the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final NoTouchRecyclerView rvRentHour;

  @NonNull
  public final NoTouchRecyclerView rvRentLong;

  @NonNull
  public final NoTouchRecyclerView rvService;

  @NonNull
  public final AppCompatTextView tvAccountTitle;

  @NonNull
  public final AppCompatTextView tvAccountType;

  /**
   * Typed as PriceUnitView, not TextView, even though the name starts with tv, so text must be set
   * through PriceUnitView's own API.
   */
  @NonNull
  public final PriceUnitView tvDayPrice;

  @NonNull
  public final PriceUnitView tvHourPrice;

  @NonNull
  public final TextView tvLimitHour;

  @NonNull
  public final TextView tvPreHourPrice;

  @NonNull
  public final AppCompatTextView tvRecharge;

  @NonNull
  public final AppCompatTextView tvRentCount;

  /**
   * Private: the parameters take the root plus 25 views in field order. bind is the only caller,
   * and it passes only values it has already checked for null.
   */
  private ItemviewAccountDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull HomeTagView homeTag, @NonNull ImageView imgDetailDiscount,
      @NonNull ImageView imgDetailDiscount2, @NonNull ImageView imgRedPackage,
      @NonNull ConstraintLayout llPrice, @NonNull LinearLayout llRecharge,
      @NonNull LinearLayout llRedPacket, @NonNull RoundConstraintLayout llRentContent,
      @NonNull LinearLayout llRentHour, @NonNull LinearLayout llRentLong,
      @NonNull LinearLayout llService, @NonNull RoundConstraintLayout rclHeader,
      @NonNull RecyclerView rvRedPacket, @NonNull NoTouchRecyclerView rvRentHour,
      @NonNull NoTouchRecyclerView rvRentLong, @NonNull NoTouchRecyclerView rvService,
      @NonNull AppCompatTextView tvAccountTitle, @NonNull AppCompatTextView tvAccountType,
      @NonNull PriceUnitView tvDayPrice, @NonNull PriceUnitView tvHourPrice,
      @NonNull TextView tvLimitHour, @NonNull TextView tvPreHourPrice,
      @NonNull AppCompatTextView tvRecharge, @NonNull AppCompatTextView tvRentCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.homeTag = homeTag;
    this.imgDetailDiscount = imgDetailDiscount;
    this.imgDetailDiscount2 = imgDetailDiscount2;
    this.imgRedPackage = imgRedPackage;
    this.llPrice = llPrice;
    this.llRecharge = llRecharge;
    this.llRedPacket = llRedPacket;
    this.llRentContent = llRentContent;
    this.llRentHour = llRentHour;
    this.llRentLong = llRentLong;
    this.llService = llService;
    this.rclHeader = rclHeader;
    this.rvRedPacket = rvRedPacket;
    this.rvRentHour = rvRentHour;
    this.rvRentLong = rvRentLong;
    this.rvService = rvService;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAccountType = tvAccountType;
    this.tvDayPrice = tvDayPrice;
    this.tvHourPrice = tvHourPrice;
    this.tvLimitHour = tvLimitHour;
    this.tvPreHourPrice = tvPreHourPrice;
    this.tvRecharge = tvRecharge;
    this.tvRentCount = tvRentCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewAccountDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params; the caller is responsible for
    // adding it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewAccountDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately keeps attachment
    // under attachToParent. A non-null parent is required when that flag is true.
    View root = inflater.inflate(R.layout.itemview_account_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewAccountDetailHeaderBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives a break and reaches
    // the error path below.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view of the wrong class under this id throws ClassCastException rather than
      // taking the missing-view path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.homeTag;
      HomeTagView homeTag = ViewBindings.findChildViewById(rootView, id);
      if (homeTag == null) {
        break missingId;
      }

      id = R.id.img_detail_discount;
      ImageView imgDetailDiscount = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailDiscount == null) {
        break missingId;
      }

      id = R.id.img_detail_discount2;
      ImageView imgDetailDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailDiscount2 == null) {
        break missingId;
      }

      id = R.id.img_red_package;
      ImageView imgRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (imgRedPackage == null) {
        break missingId;
      }

      id = R.id.ll_price;
      ConstraintLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_red_packet;
      LinearLayout llRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (llRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_rent_content;
      RoundConstraintLayout llRentContent = ViewBindings.findChildViewById(rootView, id);
      if (llRentContent == null) {
        break missingId;
      }

      id = R.id.ll_rent_hour;
      LinearLayout llRentHour = ViewBindings.findChildViewById(rootView, id);
      if (llRentHour == null) {
        break missingId;
      }

      id = R.id.ll_rent_long;
      LinearLayout llRentLong = ViewBindings.findChildViewById(rootView, id);
      if (llRentLong == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.rcl_header;
      RoundConstraintLayout rclHeader = ViewBindings.findChildViewById(rootView, id);
      if (rclHeader == null) {
        break missingId;
      }

      // rvRedPacket is the only list here typed as a plain RecyclerView; the next three lookups
      // expect NoTouchRecyclerView.
      id = R.id.rv_red_packet;
      RecyclerView rvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (rvRedPacket == null) {
        break missingId;
      }

      id = R.id.rv_rent_hour;
      NoTouchRecyclerView rvRentHour = ViewBindings.findChildViewById(rootView, id);
      if (rvRentHour == null) {
        break missingId;
      }

      id = R.id.rv_rent_long;
      NoTouchRecyclerView rvRentLong = ViewBindings.findChildViewById(rootView, id);
      if (rvRentLong == null) {
        break missingId;
      }

      id = R.id.rv_service;
      NoTouchRecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      AppCompatTextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      AppCompatTextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      // Both price views are looked up as PriceUnitView, so a layout that declares a plain
      // TextView under these ids fails with a cast error.
      id = R.id.tv_day_price;
      PriceUnitView tvDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_hour_price;
      PriceUnitView tvHourPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHourPrice == null) {
        break missingId;
      }

      id = R.id.tvLimitHour;
      TextView tvLimitHour = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitHour == null) {
        break missingId;
      }

      id = R.id.tv_pre_hour_price;
      TextView tvPreHourPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreHourPrice == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      AppCompatTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_rent_count;
      AppCompatTextView tvRentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRentCount == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed. The root cast then requires a ConstraintLayout
      // root, so a different root type throws here even when every child is present.
      return new ItemviewAccountDetailHeaderBinding((ConstraintLayout) rootView, banner, homeTag,
          imgDetailDiscount, imgDetailDiscount2, imgRedPackage, llPrice, llRecharge, llRedPacket,
          llRentContent, llRentHour, llRentLong, llService, rclHeader, rvRedPacket, rvRentHour,
          rvRentLong, rvService, tvAccountTitle, tvAccountType, tvDayPrice, tvHourPrice, tvLimitHour,
          tvPreHourPrice, tvRecharge, tvRentCount);
    }
    // Example: if every view through ll_service is found but rcl_header is missing, the break
    // leaves id as R.id.rcl_header. The message then ends with that resource name, and no views
    // later in the order are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
