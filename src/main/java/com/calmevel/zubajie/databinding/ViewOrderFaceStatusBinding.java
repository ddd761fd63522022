package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ddxf.c.zhzx.R;

/**
 * Binding for the view_order_face_status layout.
 */
public final class ViewOrderFaceStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewOrderFaceStatusBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderFaceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderFaceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_face_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderFaceStatusBinding bind(@NonNull View rootView) {
    // There are no child views to check; the only requirement is that the root is a
    // ConstraintLayout.
    return new ViewOrderFaceStatusBinding((ConstraintLayout) rootView);
  }
}
