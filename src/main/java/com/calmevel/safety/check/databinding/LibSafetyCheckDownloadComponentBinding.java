/*
 * Binds a view tree inflated from the download-component layout to typed references for its
 * RoundFrameLayout root and two required children, a horizontal progress bar and a status text
 * view. inflate creates the tree and calls bind, which looks up those two children by id and
 * throws on a missing one. The rfContent field needs no lookup because it is the root.
 */
package com.calmevel.safety.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.safety.check.SafetyCheckLayouts;
import com.calmevel.safety.check.SafetyCheckViewIds;
import com.vallario.widget.layout.RoundFrameLayout;

public final class LibSafetyCheckDownloadComponentBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ProgressBar horizontalProgress;

  /**
   * This is the same object as rootView, so getRoot() and rfContent are interchangeable
   * references.
   */
  @NonNull
  public final RoundFrameLayout rfContent;

  @NonNull
  public final TextView tvStatus;

  private LibSafetyCheckDownloadComponentBinding(@NonNull RoundFrameLayout rootView,
      @NonNull ProgressBar horizontalProgress, @NonNull RoundFrameLayout rfContent,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.horizontalProgress = horizontalProgress;
    this.rfContent = rfContent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckDownloadComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; attaching getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckDownloadComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(SafetyCheckLayouts.lib_safety_check_download_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckDownloadComponentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = SafetyCheckViewIds.horizontalProgress;
      ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      // The root view itself is the rfContent view.
      RoundFrameLayout rfContent = (RoundFrameLayout) rootView;

      id = SafetyCheckViewIds.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Both this cast and the one above need the layout's root to be a RoundFrameLayout.
      // Otherwise ClassCastException is thrown before any binding exists.
      return new LibSafetyCheckDownloadComponentBinding((RoundFrameLayout) rootView,
          horizontalProgress, rfContent, tvStatus);
    }
    // id can only be horizontalProgress or tvStatus here, so rfContent is never reported as the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
