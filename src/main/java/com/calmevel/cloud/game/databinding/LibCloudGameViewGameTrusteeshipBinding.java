package com.calmevel.cloud.game.databinding;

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
 * Binding for the lib_cloud_game_view_game_trusteeship layout.
 */
public final class LibCloudGameViewGameTrusteeshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TimerTextView timerView;

  private LibCloudGameViewGameTrusteeshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeBtn, @NonNull TextView desc, @NonNull TimerTextView timerView) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.desc = desc;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCloudGameViewGameTrusteeshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCloudGameViewGameTrusteeshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root is returned. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.lib_cloud_game_view_game_trusteeship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCloudGameViewGameTrusteeshipBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order; on a break, id holds the first view that was not found.
    missingId: {
      id = R.id.completeBtn;
      TextView completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.timerView;
      // timerView must be a TimerTextView in the layout; it is returned typed, not as a plain
      // TextView.
      TimerTextView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // All three views were found. The cast requires rootView to be a ConstraintLayout.
      return new LibCloudGameViewGameTrusteeshipBinding((ConstraintLayout) rootView, completeBtn,
          desc, timerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
