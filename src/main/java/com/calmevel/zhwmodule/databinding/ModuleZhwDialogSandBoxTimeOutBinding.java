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

import com.calmevel.cloud.game.view.TimerTextView;
import com.ddxf.c.zhzx.R;

/**
 * Binding for the module_zhw_dialog_sand_box_time_out layout.
 */
public final class ModuleZhwDialogSandBoxTimeOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TimerTextView timer;

  private ModuleZhwDialogSandBoxTimeOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView okBtn, @NonNull TimerTextView timer) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwDialogSandBoxTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's own root layout params stay unapplied until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwDialogSandBoxTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then added when asked, so bind sees the layout root.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.module_zhw_dialog_sand_box_time_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwDialogSandBoxTimeOutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id of the first view not found.
    missingId: {
      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.timer;
      TimerTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ModuleZhwDialogSandBoxTimeOutBinding((ConstraintLayout) rootView, okBtn, timer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing view's resource, so a layout edit that drops okBtn or timer
    // fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
