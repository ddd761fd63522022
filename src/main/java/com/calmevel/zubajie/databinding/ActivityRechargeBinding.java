package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zubajie.page.common.widget.NavigationBarView;
import com.calmevel.zubajie.page.wallet.widget.LineView;
import com.calmevel.zubajie.page.wallet.widget.RechargeCustomMoneyInput;
import com.ddxf.c.zhzx.R;

/**
 * Binding for the activity_recharge layout.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Fields mirror the views of activity_recharge; bind only builds an instance once every one is
   * found, so none of them is ever null.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBarView navComponent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RechargeCustomMoneyInput customInput;

  @NonNull
  public final LineView lineView;

  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final TextView tvConfirm;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull NavigationBarView navComponent,
      @NonNull TextView tvDesc, @NonNull TextView tvBalance, @NonNull RecyclerView rvGoods,
      @NonNull RechargeCustomMoneyInput customInput, @NonNull LineView lineView,
      @NonNull RecyclerView rvPayType, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.navComponent = navComponent;
    this.tvDesc = tvDesc;
    this.tvBalance = tvBalance;
    this.rvGoods = rvGoods;
    this.customInput = customInput;
    this.lineView = lineView;
    this.rvPayType = rvPayType;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params. Passing false keeps the returned view the
    // layout root rather than the parent. The root is then attached by hand.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here while id still holds that view's ID. The error therefore
    // names the first missing view in this lookup order.
    missingId: {
      id = R.id.navComponent;
      NavigationBarView navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }
      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }
      id = R.id.customInput;
      RechargeCustomMoneyInput customInput = ViewBindings.findChildViewById(rootView, id);
      if (customInput == null) {
        break missingId;
      }
      id = R.id.lineView;
      LineView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }
      id = R.id.rvPayType;
      RecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
      if (rvPayType == null) {
        break missingId;
      }
      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other root type throws ClassCastException on this
      // cast.
      return new ActivityRechargeBinding((LinearLayout) rootView, navComponent, tvDesc, tvBalance,
          rvGoods, customInput, lineView, rvPayType, tvConfirm);
    }
    // getResourceName yields the full package:type/entry name, e.g. one ending in id/tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
