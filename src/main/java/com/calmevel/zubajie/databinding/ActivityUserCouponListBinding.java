package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zubajie.page.common.widget.NavigationBarView;
import com.ddxf.c.zhzx.R;

/**
 * Binding for the activity_user_coupon_list layout.
 */
public final class ActivityUserCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * navComponent is the only required view; other children of the layout are not checked.
   */
  @NonNull
  public final NavigationBarView navComponent;

  private ActivityUserCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationBarView navComponent) {
    this.rootView = rootView;
    this.navComponent = navComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_user_coupon_list, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCouponListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to navComponent's ID for the error message.
    missingId: {
      id = R.id.navComponent;
      NavigationBarView navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout.
      return new ActivityUserCouponListBinding((ConstraintLayout) rootView, navComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
