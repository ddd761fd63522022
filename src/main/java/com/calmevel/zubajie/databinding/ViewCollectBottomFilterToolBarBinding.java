package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;
import com.vallario.widget.widget.RoundTextView;

/**
 * Binding for the view_collect_bottom_filter_tool_bar layout.
 */
public final class ViewCollectBottomFilterToolBarBinding implements ViewBinding {
  /**
   * Binds the three views of view_collect_bottom_filter_tool_bar. A binding exists only when all
   * three were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelectIcon;

  @NonNull
  public final View maskView;

  @NonNull
  public final RoundTextView tvDelete;

  private ViewCollectBottomFilterToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelectIcon, @NonNull View maskView, @NonNull RoundTextView tvDelete) {
    this.rootView = rootView;
    this.imgSelectIcon = imgSelectIcon;
    this.maskView = maskView;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectBottomFilterToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectBottomFilterToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent for layout params only. The optional
    // attach happens once, below.
    View root = inflater.inflate(R.layout.view_collect_bottom_filter_tool_bar, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectBottomFilterToolBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first absent id, so only that id is reported.
    missingId: {
      id = R.id.imgSelectIcon;
      ImageView imgSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectIcon == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      // The view with id tv_delete must be a RoundTextView. Any other type fails this assignment
      // with ClassCastException.
      RoundTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ViewCollectBottomFilterToolBarBinding((ConstraintLayout) rootView, imgSelectIcon,
          maskView, tvDelete);
    }
    // getResourceName yields the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
