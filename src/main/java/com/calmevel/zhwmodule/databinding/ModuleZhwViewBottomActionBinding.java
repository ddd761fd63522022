package com.calmevel.zhwmodule.databinding;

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
 * Binding for the module_zhw_view_bottom_action layout.
 */
public final class ModuleZhwViewBottomActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  private ModuleZhwViewBottomActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNext, @NonNull TextView tvPrevious) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwViewBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout params from XML wait until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwViewBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is kept unattached so bind gets the layout root. Asking to attach with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.module_zhw_view_bottom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwViewBottomActionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the first view not found.
    missingId: {
      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      // The root is assumed to be a ConstraintLayout. Another root type throws.
      return new ModuleZhwViewBottomActionBinding((ConstraintLayout) rootView, tvNext, tvPrevious);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing tvNext or tvPrevious fails here by resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
