package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

/**
 * Binding for the dialog_order_complaint_reason layout.
 */
public final class DialogOrderComplaintReasonBinding implements ViewBinding {
  /**
   * viewDismiss and viewDismiss2 are plain Views found under ids view_dismiss and viewDismiss2.
   * Both are required, along with imgDismiss and rv_reason.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final View viewDismiss;

  @NonNull
  public final View viewDismiss2;

  private DialogOrderComplaintReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDismiss, @NonNull RecyclerView rvReason, @NonNull View viewDismiss,
      @NonNull View viewDismiss2) {
    this.rootView = rootView;
    this.imgDismiss = imgDismiss;
    this.rvReason = rvReason;
    this.viewDismiss = viewDismiss;
    this.viewDismiss2 = viewDismiss2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderComplaintReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderComplaintReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added manually when requested. A null parent is allowed
    // only with attachToParent false.
    View root = inflater.inflate(R.layout.dialog_order_complaint_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderComplaintReasonBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups in constructor order. id is assigned before each one, so a break leaves it
    // naming the view that was not found.
    missingId: {
      id = R.id.imgDismiss;
      ImageView imgDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.rv_reason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      id = R.id.viewDismiss2;
      View viewDismiss2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss2 == null) {
        break missingId;
      }

      return new DialogOrderComplaintReasonBinding((ConstraintLayout) rootView, imgDismiss,
          rvReason, viewDismiss, viewDismiss2);
    }
    // Maps the missing id back to its resource name so the exception identifies the view, not just
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
