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
 * Binding for the activity_version_upgrade_dialog layout.
 */
public final class ActivityVersionUpgradeDialogBinding implements ViewBinding {
  /**
   * This layout exposes no child views, so the binding holds only its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityVersionUpgradeDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_version_upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionUpgradeDialogBinding bind(@NonNull View rootView) {
    // No child lookup happens here. The only check is the cast, which throws ClassCastException if
    // the root is not a ConstraintLayout.
    return new ActivityVersionUpgradeDialogBinding((ConstraintLayout) rootView);
  }
}
