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
import com.vallario.widget.button.AppButton;

/**
 * Binding for the activity_unlock_game layout.
 */
public final class ActivityUnlockGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * inputView is typed as TextView, so any TextView subclass in the layout satisfies it.
   */
  @NonNull
  public final TextView inputView;

  @NonNull
  public final AppButton unlockBtn;

  private ActivityUnlockGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inputView, @NonNull AppButton unlockBtn) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.unlockBtn = unlockBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnlockGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlockGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent supplies layout params without attaching, keeping the inflated
    // root as the return value.
    View root = inflater.inflate(R.layout.activity_unlock_game, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnlockGameBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports inputView before unlockBtn when both are
    // missing.
    missingId: {
      id = R.id.inputView;
      TextView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.unlockBtn;
      AppButton unlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (unlockBtn == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws on this cast.
      return new ActivityUnlockGameBinding((ConstraintLayout) rootView, inputView, unlockBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
