/*
 * Wraps a view tree inflated from the launcher-download layout in an object that holds typed
 * references to its RoundLinearLayout root and six required child views. Both inflate overloads
 * build the tree from the layout resource and pass it to bind. bind looks the children up by id in
 * alphabetical field order and throws on the first one that is absent, so a returned binding never
 * holds a missing view. The fields are final and set once, so callers read them directly instead
 * of searching the tree again.
 */
package com.calmevel.safety.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.safety.check.SafetyCheckLayouts;
import com.calmevel.safety.check.SafetyCheckViewIds;
import com.calmevel.safety.check.widget.GameComponent;
import com.calmevel.safety.check.widget.GameComponentNotGame;
import com.vallario.widget.button.AppButton;
import com.vallario.widget.layout.RoundLinearLayout;

public final class LibSafetyCheckDialogGameLauncherDownloadBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind casts the view it is given to this type, so the layout's
   * root must be a RoundLinearLayout.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final GameComponent launcherGameItem;

  @NonNull
  public final GameComponentNotGame launcherGameItemNotGame;

  @NonNull
  public final GameComponent launcherItem;

  @NonNull
  public final AppButton rtNext;

  @NonNull
  public final TextView tvContent;

  private LibSafetyCheckDialogGameLauncherDownloadBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView imgDismiss, @NonNull GameComponent launcherGameItem,
      @NonNull GameComponentNotGame launcherGameItemNotGame, @NonNull GameComponent launcherItem,
      @NonNull AppButton rtNext, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgDismiss = imgDismiss;
    this.launcherGameItem = launcherGameItem;
    this.launcherGameItemNotGame = launcherGameItemNotGame;
    this.launcherItem = launcherItem;
    this.rtNext = rtNext;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckDialogGameLauncherDownloadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, and nothing adds the
    // view anywhere; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckDialogGameLauncherDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater take layout params from
    // parent without adding the view. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(SafetyCheckLayouts.lib_safety_check_dialog_game_launcher_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before bind runs, so if bind throws, the root is already
    // attached.
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckDialogGameLauncherDownloadBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each missing-view check breaks out of this labeled block. The only normal exit is the return
    // inside it, so the code after the block runs only when a lookup failed.
    missingId: {
      id = SafetyCheckViewIds.launcherImgDismiss;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. A view of the wrong class under that id would throw ClassCastException on
      // assignment.
      ImageView imgDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.launcherGameItem;
      GameComponent launcherGameItem = ViewBindings.findChildViewById(rootView, id);
      if (launcherGameItem == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.launcherGameItemNotGame;
      GameComponentNotGame launcherGameItemNotGame = ViewBindings.findChildViewById(rootView, id);
      if (launcherGameItemNotGame == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.launcherItem;
      GameComponent launcherItem = ViewBindings.findChildViewById(rootView, id);
      if (launcherItem == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.rtNext;
      AppButton rtNext = ViewBindings.findChildViewById(rootView, id);
      if (rtNext == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LibSafetyCheckDialogGameLauncherDownloadBinding((RoundLinearLayout) rootView,
          imgDismiss, launcherGameItem, launcherGameItemNotGame, launcherItem, rtNext, tvContent);
    }
    // id still holds the failed lookup. For example, if imgDismiss and launcherGameItem are found
    // but launcherGameItemNotGame is not, id is launcherGameItemNotGame, and the later checks
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
