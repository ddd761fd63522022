package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

/**
 * Binding for the layout_shadow_progress_view layout.
 */
public final class LayoutShadowProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentView;

  @NonNull
  public final View progressView;

  /**
   * rootLayout is the same object as rootView, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View shadowView;

  private LayoutShadowProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentView, @NonNull View progressView, @NonNull ConstraintLayout rootLayout,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.progressView = progressView;
    this.rootLayout = rootLayout;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShadowProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShadowProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps bind working on this layout's root rather than on the parent.
    View root = inflater.inflate(R.layout.layout_shadow_progress_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShadowProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first miss, with id left on that view.
    missingId: {
      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it is taken by a cast instead of a child lookup. It does
      // not change id, so it cannot be named as missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // Both root arguments are the same view, and both casts throw if it is not a
      // ConstraintLayout.
      return new LayoutShadowProgressViewBinding((ConstraintLayout) rootView, contentView,
          progressView, rootLayout, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
