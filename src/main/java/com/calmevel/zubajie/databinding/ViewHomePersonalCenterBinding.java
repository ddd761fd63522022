/*
 * Binds the personal-center layout: it inflates R.layout.view_home_personal_center, or takes a
 * root inflated elsewhere, and resolves twenty-eight child views by id into public final fields,
 * so callers do not repeat findViewById. Both inflate overloads end in bind. bind looks the views
 * up in a fixed order. It either builds the binding through the private constructor or throws on
 * the first id it cannot find. The root must be a FrameLayout, and the binding only holds
 * references into that one view tree.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;
import com.calmevel.common.view.NumberTextView;
import com.calmevel.zubajie.page.order.widget.PriceUnitView;
import com.calmevel.zubajie.page.user.widget.MineBannerView;
import com.calmevel.zubajie.page.user.widget.MineVipView;
import com.vallario.widget.image.RoundImageView;
import com.vallario.widget.layout.RoundConstraintLayout;

/**
 * Holds the root and one reference per required child. Each field is assigned once in the
 * constructor and none is null, because bind never constructs an instance after a failed lookup.
 */
public final class ViewHomePersonalCenterBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which returns it typed as FrameLayout and
   * not as plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final MineBannerView bannerView;

  @NonNull
  public final ConstraintLayout clOrderContent;

  @NonNull
  public final ImageFilterView imgAvatar;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final AppCompatImageView imgItem1;

  @NonNull
  public final AppCompatImageView imgItem2;

  @NonNull
  public final AppCompatImageView imgItem3;

  @NonNull
  public final AppCompatImageView imgItem4;

  @NonNull
  public final ImageView imgSelectedHeader;

  @NonNull
  public final LinearLayout llBalanceContent;

  @NonNull
  public final LinearLayout llCollectContent;

  @NonNull
  public final LinearLayout llCouponContent;

  @NonNull
  public final LinearLayout llItem0;

  /**
   * Unlike llItem0 and llItem3 this is a ConstraintLayout. The field type must match the element
   * in the layout, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llItem1;

  @NonNull
  public final ConstraintLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final RecyclerView menuContent;

  @NonNull
  public final RoundConstraintLayout menuLayout;

  @NonNull
  public final ConstraintLayout recommendTitle;

  @NonNull
  public final PriceUnitView tvBalance;

  /**
   * Typed as RoundImageView, so no text methods are available on it despite the tv prefix.
   */
  @NonNull
  public final RoundImageView tvBubble1;

  @NonNull
  public final NumberTextView tvCollectNum;

  @NonNull
  public final NumberTextView tvCoupon;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final MineVipView vipView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Many parameters
   * share a type, so the argument order here must line up with the call at the end of bind. A
   * swapped pair would still compile.
   */
  private ViewHomePersonalCenterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout balanceLayout, @NonNull MineBannerView bannerView,
      @NonNull ConstraintLayout clOrderContent, @NonNull ImageFilterView imgAvatar,
      @NonNull ImageView imgCopy, @NonNull AppCompatImageView imgItem1,
      @NonNull AppCompatImageView imgItem2, @NonNull AppCompatImageView imgItem3,
      @NonNull AppCompatImageView imgItem4, @NonNull ImageView imgSelectedHeader,
      @NonNull LinearLayout llBalanceContent, @NonNull LinearLayout llCollectContent,
      @NonNull LinearLayout llCouponContent, @NonNull LinearLayout llItem0,
      @NonNull ConstraintLayout llItem1, @NonNull ConstraintLayout llItem2,
      @NonNull LinearLayout llItem3, @NonNull RecyclerView menuContent,
      @NonNull RoundConstraintLayout menuLayout, @NonNull ConstraintLayout recommendTitle,
      @NonNull PriceUnitView tvBalance, @NonNull RoundImageView tvBubble1,
      @NonNull NumberTextView tvCollectNum, @NonNull NumberTextView tvCoupon,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull MineVipView vipView) {
    this.rootView = rootView;
    this.balanceLayout = balanceLayout;
    this.bannerView = bannerView;
    this.clOrderContent = clOrderContent;
    this.imgAvatar = imgAvatar;
    this.imgCopy = imgCopy;
    this.imgItem1 = imgItem1;
    this.imgItem2 = imgItem2;
    this.imgItem3 = imgItem3;
    this.imgItem4 = imgItem4;
    this.imgSelectedHeader = imgSelectedHeader;
    this.llBalanceContent = llBalanceContent;
    this.llCollectContent = llCollectContent;
    this.llCouponContent = llCouponContent;
    this.llItem0 = llItem0;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.menuContent = menuContent;
    this.menuLayout = menuLayout;
    this.recommendTitle = recommendTitle;
    this.tvBalance = tvBalance;
    this.tvBubble1 = tvBubble1;
    this.tvCollectNum = tvCollectNum;
    this.tvCoupon = tvCoupon;
    this.tvNickname = tvNickname;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vipView = vipView;
  }

  /**
   * Satisfies ViewBinding with a covariant FrameLayout return type. This is the view to hand to a
   * container or a content setter.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ViewHomePersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * and a null parent throws NullPointerException.
   */
  @NonNull
  public static ViewHomePersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent. It still returns the layout's own root, not the parent, and that root is what bind
    // needs.
    View root = inflater.inflate(R.layout.view_home_personal_center, parent, false);
    if (attachToParent) {
      // Attaching here, and not through inflate, keeps root pointing at the inflated layout root
      // and not at the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing itself; it works on a root inflated elsewhere. A view whose class differs
   * from the declared local type throws ClassCastException at its assignment.
   */
  @NonNull
  public static ViewHomePersonalCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Every null result breaks out of this labelled block to the throw below and skips the
    // constructor; only a full run reaches the return inside it. Lookups stop at the first miss,
    // so only one missing id is reported even when several are absent.
    missingId: {
      // Example: if balanceLayout and bannerView are found but cl_order_content is not, id still
      // equals R.id.cl_order_content when the break fires. That is the name reported, and the
      // twenty-five later lookups never run.
      id = R.id.balanceLayout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.bannerView;
      MineBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cl_order_content;
      ConstraintLayout clOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (clOrderContent == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageFilterView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_item_1;
      AppCompatImageView imgItem1 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem1 == null) {
        break missingId;
      }

      id = R.id.img_item_2;
      AppCompatImageView imgItem2 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem2 == null) {
        break missingId;
      }

      id = R.id.img_item_3;
      AppCompatImageView imgItem3 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem3 == null) {
        break missingId;
      }

      id = R.id.img_item_4;
      AppCompatImageView imgItem4 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem4 == null) {
        break missingId;
      }

      id = R.id.img_selected_header;
      ImageView imgSelectedHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedHeader == null) {
        break missingId;
      }

      id = R.id.llBalanceContent;
      LinearLayout llBalanceContent = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceContent == null) {
        break missingId;
      }

      id = R.id.llCollectContent;
      LinearLayout llCollectContent = ViewBindings.findChildViewById(rootView, id);
      if (llCollectContent == null) {
        break missingId;
      }

      id = R.id.llCouponContent;
      LinearLayout llCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (llCouponContent == null) {
        break missingId;
      }

      id = R.id.ll_item_0;
      LinearLayout llItem0 = ViewBindings.findChildViewById(rootView, id);
      if (llItem0 == null) {
        break missingId;
      }

      id = R.id.ll_item_1;
      ConstraintLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item_2;
      ConstraintLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.ll_item_3;
      LinearLayout llItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.menuContent;
      RecyclerView menuContent = ViewBindings.findChildViewById(rootView, id);
      if (menuContent == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      RoundConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.recommendTitle;
      ConstraintLayout recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      PriceUnitView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // Stored into a RoundImageView local, so the element at this id must be that class or a
      // subclass.
      id = R.id.tv_bubble_1;
      RoundImageView tvBubble1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble1 == null) {
        break missingId;
      }

      id = R.id.tvCollectNum;
      NumberTextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      NumberTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all twenty-eight views were found.
      id = R.id.vipView;
      MineVipView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, because this
      // binding's root type is fixed.
      return new ViewHomePersonalCenterBinding((FrameLayout) rootView, balanceLayout, bannerView,
          clOrderContent, imgAvatar, imgCopy, imgItem1, imgItem2, imgItem3, imgItem4,
          imgSelectedHeader, llBalanceContent, llCollectContent, llCouponContent, llItem0, llItem1,
          llItem2, llItem3, menuContent, menuLayout, recommendTitle, tvBalance, tvBubble1,
          tvCollectNum, tvCoupon, tvNickname, tvSubTitle, tvTitle, vipView);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a caller catching some other exception type will not
    // intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
