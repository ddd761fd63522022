package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zubajie.page.common.widget.NavigationBarView;
import com.ddxf.c.zhzx.R;

/**
 * Binding for the activity_recharge_record layout.
 */
public final class ActivityRechargeMoreRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both views are required; if either is absent, bind throws instead of returning a partial
   * binding.
   */
  @NonNull
  public final NavigationBarView navComponent;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityRechargeMoreRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationBarView navComponent, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.navComponent = navComponent;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeMoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeMoreRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout params and attached separately, so
    // the returned root stays the inflated view.
    View root = inflater.inflate(R.layout.activity_recharge_more_record, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeMoreRecordBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id keeps the ID that failed, so navComponent is reported before recyclerview
    // when both are absent.
    missingId: {
      id = R.id.navComponent;
      NavigationBarView navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ActivityRechargeMoreRecordBinding((ConstraintLayout) rootView, navComponent,
          recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
