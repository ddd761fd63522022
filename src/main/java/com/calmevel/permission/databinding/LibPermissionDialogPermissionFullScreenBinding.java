/*
 * Binds the full-screen permission dialog layout, a LinearLayout root holding two
 * RoundLinearLayout item rows and two title and description TextView pairs. inflate builds the
 * layout unattached, optionally adds it to the parent, and passes it to bind. bind looks up the
 * six children by their PermissionViewIds in a fixed order. The first lookup that returns null
 * exits the labelled block, and the id left in id is converted to its resource name for the
 * NullPointerException message. The binding is created only when every child exists.
 */
package com.calmevel.permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.permission.PermissionLayouts;
import com.calmevel.permission.PermissionViewIds;
import com.vallario.widget.layout.RoundLinearLayout;

public final class LibPermissionDialogPermissionFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout rlItem1;

  @NonNull
  public final RoundLinearLayout rlItem2;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private LibPermissionDialogPermissionFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout rlItem1, @NonNull RoundLinearLayout rlItem2,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.rlItem1 = rlItem1;
    this.rlItem2 = rlItem2;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPermissionDialogPermissionFullScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPermissionDialogPermissionFullScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand so the inflated root, not
    // the parent, reaches bind.
    View root = inflater.inflate(PermissionLayouts.permissionFullScreen, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPermissionDialogPermissionFullScreenBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Leaving the block by break is the only way past its end, so reaching the throw always means
    // a lookup failed.
    missingId: {
      id = PermissionViewIds.rlItem1Id;
      // findChildViewById checks the root's children and their descendants, not the root, and
      // returns null when the root is not a ViewGroup.
      RoundLinearLayout rlItem1 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem1 == null) {
        break missingId;
      }

      id = PermissionViewIds.rlItem2Id;
      RoundLinearLayout rlItem2 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem2 == null) {
        break missingId;
      }

      id = PermissionViewIds.tvDesc1Id;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = PermissionViewIds.tvDesc2Id;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = PermissionViewIds.tvTitle1Id;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = PermissionViewIds.tvTitle2Id;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LibPermissionDialogPermissionFullScreenBinding((LinearLayout) rootView, rlItem1,
          rlItem2, tvDesc1, tvDesc2, tvTitle1, tvTitle2);
    }
    // getResourceName returns the package, type and entry name of the missing id, and throws
    // Resources.NotFoundException when the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
