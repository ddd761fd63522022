package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

/**
 * Binding for the activity_recharge_result layout.
 */
public final class ActivityRechargeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * flFinish is declared as a FrameLayout, so the view with that ID must be one.
   */
  @NonNull
  public final FrameLayout flFinish;

  @NonNull
  public final TextView tvSubTitle;

  private ActivityRechargeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFinish, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.flFinish = flFinish;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually keeps the parent's layout params while returning
    // the layout root.
    View root = inflater.inflate(R.layout.activity_recharge_result, parent, false);
    // A null parent here throws when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flFinish;
      FrameLayout flFinish = ViewBindings.findChildViewById(rootView, id);
      if (flFinish == null) {
        break missingId;
      }

      // The field is tvSubTitle but the resource entry is tv_sub_title. Renaming either side must
      // keep this lookup in step.
      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ActivityRechargeResultBinding((ConstraintLayout) rootView, flFinish, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
