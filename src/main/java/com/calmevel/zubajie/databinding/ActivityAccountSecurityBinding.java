package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zubajie.page.common.widget.NavigationBarView;
import com.ddxf.c.zhzx.R;

/**
 * Binding for the activity_account_security layout.
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * LinearLayout here, not ConstraintLayout. getRoot and the cast in bind both depend on it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBarView navComponent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvBindPhone;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView, @NonNull NavigationBarView navComponent, @NonNull TextView tvPhone, @NonNull TextView tvRealName, @NonNull TextView tvQq, @NonNull TextView tvBindPhone) {
    this.rootView = rootView;
    this.navComponent = navComponent;
    this.tvPhone = tvPhone;
    this.tvRealName = tvRealName;
    this.tvQq = tvQq;
    this.tvBindPhone = tvBindPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Five lookups run in order, and id keeps the one that failed so the message can name it.
    int id;
    missingId: {
      id = R.id.navComponent;
      NavigationBarView navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tvQq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tvBindPhone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      // All five were found and are stored as they are, with no further checks.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, navComponent, tvPhone, tvRealName, tvQq, tvBindPhone);
    }
    // getResourceName gives package:id/name, for example package:id/tvBindPhone. It resolves
    // because id always comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
