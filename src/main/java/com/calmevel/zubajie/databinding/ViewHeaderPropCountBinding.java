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

import com.ddxf.c.zhzx.R;

/**
 * Binding for the view_header_prop_count layout.
 */
public final class ViewHeaderPropCountBinding implements ViewBinding {
  /**
   * Binds the title and the two count views of view_header_prop_count. The views are looked up
   * once and never refreshed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvOwnerCount;

  @NonNull
  public final TextView tvTitle;

  private ViewHeaderPropCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAllCount, @NonNull TextView tvOwnerCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAllCount = tvAllCount;
    this.tvOwnerCount = tvOwnerCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderPropCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPropCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the optional addView below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.view_header_prop_count, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderPropCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the error path reports the absent view.
      id = R.id.tvAllCount;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tvOwnerCount;
      TextView tvOwnerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three views were found. The root must be a ConstraintLayout for the cast.
      return new ViewHeaderPropCountBinding((ConstraintLayout) rootView, tvAllCount, tvOwnerCount,
          tvTitle);
    }
    // getResourceName gives the package:type/name string shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
