/*
 * Binds a view tree inflated from the plugin-warning layout to typed references for its root and
 * eight required children: two network image views, three text views, two buttons and a dismiss
 * image. inflate creates the tree from the layout resource and hands it to bind. bind fetches the
 * children by id in alphabetical field order, appIcon first and tvTitle last, and throws on the
 * first one that is absent. The result keeps the root private behind getRoot and exposes the
 * children as public final fields.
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
import com.vallario.widget.button.AppButton;
import com.vallario.widget.image.NetworkImageView;
import com.vallario.widget.image.NetworkRoundImageView;
import com.vallario.widget.layout.RoundLinearLayout;

public final class LibSafetyCheckDialogPluginWarningBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * The declared type is NetworkRoundImageView, which differs from networkImg's NetworkImageView,
   * so each id must resolve to its own class in the layout.
   */
  @NonNull
  public final NetworkRoundImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final AppButton cancelBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final NetworkImageView networkImg;

  @NonNull
  public final AppButton okBtn;

  @NonNull
  public final TextView tvTitle;

  private LibSafetyCheckDialogPluginWarningBinding(@NonNull RoundLinearLayout rootView,
      @NonNull NetworkRoundImageView appIcon, @NonNull TextView appName,
      @NonNull AppButton cancelBtn, @NonNull TextView desc, @NonNull ImageView imgDismiss,
      @NonNull NetworkImageView networkImg, @NonNull AppButton okBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.cancelBtn = cancelBtn;
    this.desc = desc;
    this.imgDismiss = imgDismiss;
    this.networkImg = networkImg;
    this.okBtn = okBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckDialogPluginWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached, and the root's layout params are left to whatever
    // container the caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckDialogPluginWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(SafetyCheckLayouts.lib_safety_check_dialog_plugin_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckDialogPluginWarningBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Every lookup below writes id before searching, so a break always leaves id at the view that
    // was not found.
    missingId: {
      id = SafetyCheckViewIds.appIcon;
      NetworkRoundImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.cancelBtnId;
      AppButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.imgDismiss;
      ImageView imgDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgDismiss == null) {
        break missingId;
      }

      // For example, if the layout lacks networkImg but has appIcon through imgDismiss, five
      // lookups pass, id stays at networkImg, and the break skips okBtn and tvTitle.
      id = SafetyCheckViewIds.networkImg;
      NetworkImageView networkImg = ViewBindings.findChildViewById(rootView, id);
      if (networkImg == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.okBtnId;
      AppButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned non-null views. The cast requires the
      // root to be a RoundLinearLayout.
      return new LibSafetyCheckDialogPluginWarningBinding((RoundLinearLayout) rootView, appIcon,
          appName, cancelBtn, desc, imgDismiss, networkImg, okBtn, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
