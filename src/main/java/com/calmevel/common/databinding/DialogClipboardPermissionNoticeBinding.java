/*
 * Binds the clipboard permission notice layout, whose binding references no child views and so
 * holds only its CardView root; inflate builds the tree and bind wraps it.
 */
package com.calmevel.common.databinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class DialogClipboardPermissionNoticeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private DialogClipboardPermissionNoticeBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClipboardPermissionNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClipboardPermissionNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_clipboard_permission_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClipboardPermissionNoticeBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id error path. A null root instead fails here with
    // a NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a CardView throws ClassCastException.
    return new DialogClipboardPermissionNoticeBinding((CardView) rootView);
  }
}
