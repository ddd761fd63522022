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
 * Binding for the view_menu_list layout.
 */
public final class ViewMenuListBinding implements ViewBinding {
  /**
   * Binds the cancel button, the two option rows and the spacer of view_menu_list.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvParam1;

  @NonNull
  public final TextView tvParam2;

  /**
   * viewSpace is typed as plain View, so any view class under that id satisfies the lookup.
   */
  @NonNull
  public final View viewSpace;

  private ViewMenuListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvParam1, @NonNull TextView tvParam2, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvParam1 = tvParam1;
    this.tvParam2 = tvParam2;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.view_menu_list, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Four lookups run in order. The first absent id ends bind and is reported.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvParam1;
      TextView tvParam1 = ViewBindings.findChildViewById(rootView, id);
      if (tvParam1 == null) {
        break missingId;
      }

      id = R.id.tvParam2;
      TextView tvParam2 = ViewBindings.findChildViewById(rootView, id);
      if (tvParam2 == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Built only once all four views exist. The root must be a ConstraintLayout.
      return new ViewMenuListBinding((ConstraintLayout) rootView, tvCancel, tvParam1, tvParam2,
          viewSpace);
    }
    // The message carries the package:type/name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
