/*
 * Binds the non-game variant of the component layout, rooted at a RoundConstraintLayout: inflate
 * builds it from LayoutIds.componentGameNotGameLayout, and bind resolves six children by their
 * SafetyCheckViewIds into final fields. Compared with the game binding, it has no
 * DownloadComponent and no agreement, company or detail texts, and it adds imgInstallCorrect and
 * tvVersion. bind checks imgIcon, imgInstallCorrect, llTip, tvName, tvTip and tvVersion in that
 * order and reports the first one missing.
 */
package com.calmevel.safety.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.safety.check.LayoutIds;
import com.calmevel.safety.check.SafetyCheckViewIds;
import com.vallario.widget.image.NetworkRoundImageView;
import com.vallario.widget.layout.RoundConstraintLayout;

public final class LibSafetyCheckComponentGameNotGameBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final NetworkRoundImageView imgIcon;

  @NonNull
  public final ImageView imgInstallCorrect;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVersion;

  private LibSafetyCheckComponentGameNotGameBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull NetworkRoundImageView imgIcon, @NonNull ImageView imgInstallCorrect,
      @NonNull LinearLayout llTip, @NonNull TextView tvName, @NonNull TextView tvTip,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgInstallCorrect = imgInstallCorrect;
    this.llTip = llTip;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckComponentGameNotGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckComponentGameNotGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, inflate returns the new root, and addView then attaches it only
    // when attachToParent asks for it.
    View root = inflater.inflate(LayoutIds.componentGameNotGameLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckComponentGameNotGameBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing id is reported.
    int id;
    // For example, a layout with imgIcon but no imgInstallCorrect leaves id at
    // imgInstallCorrectId, and none of the later four lookups run.
    missingId: {
      id = SafetyCheckViewIds.imgIconId;
      NetworkRoundImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.imgInstallCorrectId;
      // The field is a plain ImageView, so any ImageView subclass carrying this id also binds.
      ImageView imgInstallCorrect = ViewBindings.findChildViewById(rootView, id);
      if (imgInstallCorrect == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.llTipId;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.tvNameId;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.tvTipId;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.tvVersionId;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundConstraintLayout, which matches the return type of
      // getRoot.
      return new LibSafetyCheckComponentGameNotGameBinding((RoundConstraintLayout) rootView,
          imgIcon, imgInstallCorrect, llTip, tvName, tvTip, tvVersion);
    }
    // The message holds the full resource name from getResourceName, in package:type/entry form,
    // rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
