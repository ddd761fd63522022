package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.cloud.game.view.TimerTextView;
import com.ddxf.c.zhzx.R;

/**
 * Binding for the module_zhw_dialog_sand_box_renewal layout.
 */
public final class ModuleZhwDialogSandBoxRenewalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkBtn;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final TimerTextView timer;

  private ModuleZhwDialogSandBoxRenewalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkBtn, @NonNull ImageView imgDismiss, @NonNull TimerTextView timer) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.imgDismiss = imgDismiss;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwDialogSandBoxRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied until it is added to a view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwDialogSandBoxRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind gets the layout's own root, not
    // the parent. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.module_zhw_dialog_sand_box_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwDialogSandBoxRenewalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so after a break, id names the first
    // missing view.
    missingId: {
      id = R.id.checkBtn;
      TextView checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.imgDismiss;
      ImageView imgDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.timer;
      TimerTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root throws ClassCastException.
      return new ModuleZhwDialogSandBoxRenewalBinding((ConstraintLayout) rootView, checkBtn,
          imgDismiss, timer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, naming the missing view, for example ".../id/timer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
