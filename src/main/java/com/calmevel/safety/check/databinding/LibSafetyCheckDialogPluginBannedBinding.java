/*
 * Binds a view tree inflated from the plugin-banned layout to typed references for its root and
 * three required children: a text view, a dismiss image and a button. inflate builds the tree and
 * passes it to bind, which checks desc, imgDismiss and okBtn in that order and throws on the first
 * one that is absent.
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
import com.vallario.widget.layout.RoundLinearLayout;

public final class LibSafetyCheckDialogPluginBannedBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final AppButton okBtn;

  private LibSafetyCheckDialogPluginBannedBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView desc, @NonNull ImageView imgDismiss, @NonNull AppButton okBtn) {
    this.rootView = rootView;
    this.desc = desc;
    this.imgDismiss = imgDismiss;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckDialogPluginBannedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckDialogPluginBannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(SafetyCheckLayouts.lib_safety_check_dialog_plugin_banned, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckDialogPluginBannedBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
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

      // The desc, imgDismiss and okBtnId constants are also used by the unlock-banned and warning
      // bindings, so those layouts must give their views the same ids.
      id = SafetyCheckViewIds.okBtnId;
      AppButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a RoundLinearLayout.
      return new LibSafetyCheckDialogPluginBannedBinding((RoundLinearLayout) rootView, desc,
          imgDismiss, okBtn);
    }
    // Reached only through a break, so id names the first child found missing. getResourceName
    // turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
