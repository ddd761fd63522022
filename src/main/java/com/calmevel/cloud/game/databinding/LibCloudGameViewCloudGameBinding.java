package com.calmevel.cloud.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.cloud.game.view.CloudGameDebugView;
import com.calmevel.cloud.game.view.CommonTipsView;
import com.calmevel.cloud.game.view.GameSettingPanelView;
import com.calmevel.cloud.game.view.RenewalTipsView;
import com.ddxf.c.zhzx.R;

/**
 * Binding for the lib_cloud_game_view_cloud_game layout.
 */
public final class LibCloudGameViewCloudGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTipsView commonTipsView;

  @NonNull
  public final CloudGameDebugView debugView;

  @NonNull
  public final GameSettingPanelView gamePanelView;

  @NonNull
  public final RenewalTipsView renewalTipsView;

  private LibCloudGameViewCloudGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTipsView commonTipsView, @NonNull CloudGameDebugView debugView,
      @NonNull GameSettingPanelView gamePanelView, @NonNull RenewalTipsView renewalTipsView) {
    this.rootView = rootView;
    this.commonTipsView = commonTipsView;
    this.debugView = debugView;
    this.gamePanelView = gamePanelView;
    this.renewalTipsView = renewalTipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCloudGameViewCloudGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCloudGameViewCloudGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives it directly. attachToParent adds it to
    // parent afterwards.
    View root = inflater.inflate(R.layout.lib_cloud_game_view_cloud_game, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCloudGameViewCloudGameBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in order. The first missing one's id is reported, and the views after it
    // are not looked up.
    missingId: {
      id = R.id.commonTipsView;
      CommonTipsView commonTipsView = ViewBindings.findChildViewById(rootView, id);
      if (commonTipsView == null) {
        break missingId;
      }

      id = R.id.debugView;
      CloudGameDebugView debugView = ViewBindings.findChildViewById(rootView, id);
      if (debugView == null) {
        break missingId;
      }

      id = R.id.gamePanelView;
      GameSettingPanelView gamePanelView = ViewBindings.findChildViewById(rootView, id);
      if (gamePanelView == null) {
        break missingId;
      }

      id = R.id.renewalTipsView;
      RenewalTipsView renewalTipsView = ViewBindings.findChildViewById(rootView, id);
      if (renewalTipsView == null) {
        break missingId;
      }

      // All four child views were found. The cast still requires rootView to be a
      // ConstraintLayout.
      return new LibCloudGameViewCloudGameBinding((ConstraintLayout) rootView, commonTipsView,
          debugView, gamePanelView, renewalTipsView);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
