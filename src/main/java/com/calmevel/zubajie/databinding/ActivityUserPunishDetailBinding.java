package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zubajie.page.user.widget.PriceRmbGemView;
import com.ddxf.c.zhzx.R;

/**
 * Binding for the activity_user_punish_detail layout.
 */
public final class ActivityUserPunishDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must be a ConstraintLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final PriceRmbGemView viewPaymentPrice;

  private ActivityUserPunishDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomBar, @NonNull RecyclerView recycleView,
      @NonNull TextView tvPayment, @NonNull PriceRmbGemView viewPaymentPrice) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.recycleView = recycleView;
    this.tvPayment = tvPayment;
    this.viewPaymentPrice = viewPaymentPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPunishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPunishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so parent only supplies layout params
    // here. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_user_punish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPunishDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching. A break therefore leaves id on the first view the
    // layout lacks, and the exception names that view.
    missingId: {
      id = R.id.clBottomBar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      // The field recycleView is found under id recycle_view. Renaming the id in the layout makes
      // this lookup fail.
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.viewPaymentPrice;
      PriceRmbGemView viewPaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentPrice == null) {
        break missingId;
      }

      return new ActivityUserPunishDetailBinding((ConstraintLayout) rootView, clBottomBar,
          recycleView, tvPayment, viewPaymentPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
