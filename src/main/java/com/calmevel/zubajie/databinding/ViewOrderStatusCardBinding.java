package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;
import com.ddxf.c.zhzx.R;

/**
 * Binding for the view_order_status_card layout.
 */
public final class ViewOrderStatusCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountdownView cdvStatus;

  @NonNull
  public final TextView tvComplaintStatus;

  private ViewOrderStatusCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountdownView cdvStatus, @NonNull TextView tvComplaintStatus) {
    this.rootView = rootView;
    this.cdvStatus = cdvStatus;
    this.tvComplaintStatus = tvComplaintStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's LayoutParams apply without adding twice. A true
    // attachToParent calls addView on parent, so parent must not be null then.
    View root = inflater.inflate(R.layout.view_order_status_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderStatusCardBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the exception reports the first missing view, cdvStatus
    // before tvComplaintStatus.
    int id;
    missingId: {
      id = R.id.cdvStatus;
      CountdownView cdvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cdvStatus == null) {
        break missingId;
      }

      id = R.id.tvComplaintStatus;
      TextView tvComplaintStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintStatus == null) {
        break missingId;
      }

      // Both views were found. The root cast fails unless the layout's root element is a
      // ConstraintLayout.
      return new ViewOrderStatusCardBinding((ConstraintLayout) rootView, cdvStatus,
          tvComplaintStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
