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

import com.ddxf.c.zhzx.R;

/**
 * Binding for the lib_cloud_game_view_cloud_game_debug layout.
 */
public final class LibCloudGameViewCloudGameDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView exitGame;

  @NonNull
  public final TextView launchGame;

  @NonNull
  public final TextView queryAllData;

  @NonNull
  public final TextView updateBtn;

  private LibCloudGameViewCloudGameDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteBtn, @NonNull TextView exitGame, @NonNull TextView launchGame,
      @NonNull TextView queryAllData, @NonNull TextView updateBtn) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.exitGame = exitGame;
    this.launchGame = launchGame;
    this.queryAllData = queryAllData;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCloudGameViewCloudGameDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCloudGameViewCloudGameDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so this method returns the root itself. attachToParent adds it
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_cloud_game_view_cloud_game_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCloudGameViewCloudGameDebugBinding bind(@NonNull View rootView) {
    int id;
    // The five views are checked in order. A break leaves id on the first missing one, and later
    // ones are skipped.
    missingId: {
      // The resource id is delete_btn while the field is deleteBtn. The error message shows the
      // resource name.
      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.exitGame;
      TextView exitGame = ViewBindings.findChildViewById(rootView, id);
      if (exitGame == null) {
        break missingId;
      }

      id = R.id.launchGame;
      TextView launchGame = ViewBindings.findChildViewById(rootView, id);
      if (launchGame == null) {
        break missingId;
      }

      id = R.id.queryAllData;
      TextView queryAllData = ViewBindings.findChildViewById(rootView, id);
      if (queryAllData == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      TextView updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // Every view was found. rootView must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new LibCloudGameViewCloudGameDebugBinding((ConstraintLayout) rootView, deleteBtn,
          exitGame, launchGame, queryAllData, updateBtn);
    }
    // The resource name, not the number, goes into the exception so the missing view can be found
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
