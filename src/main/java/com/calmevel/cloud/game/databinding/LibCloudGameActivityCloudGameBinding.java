package com.calmevel.cloud.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.cloud.game.view.CloudLoadingView;
import com.ddxf.c.zhzx.R;
import com.privilin.hmcp.widgets.HmcpVideoView;

/**
 * Binding for the lib_cloud_game_activity_cloud_game layout.
 */
public final class LibCloudGameActivityCloudGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CloudLoadingView loading;

  @NonNull
  public final HmcpVideoView videoView;

  private LibCloudGameActivityCloudGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloudLoadingView loading, @NonNull HmcpVideoView videoView) {
    this.rootView = rootView;
    this.loading = loading;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCloudGameActivityCloudGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCloudGameActivityCloudGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the call returns the layout's own root,
    // not the parent. The root is added to parent below only when asked.
    View root = inflater.inflate(R.layout.lib_cloud_game_activity_cloud_game, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null. A null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCloudGameActivityCloudGameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. A break therefore reports the first required view that is
    // missing.
    missingId: {
      id = R.id.loading;
      CloudLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.videoView;
      HmcpVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root; any other view type throws
      // ClassCastException.
      return new LibCloudGameActivityCloudGameBinding((ConstraintLayout) rootView, loading,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
