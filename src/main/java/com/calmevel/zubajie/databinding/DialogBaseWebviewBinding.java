package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

/**
 * Binding for the dialog_base_webview layout.
 */
public final class DialogBaseWebviewBinding implements ViewBinding {
  /**
   * viewDismiss is looked up under id view_dismiss. The field name and the id differ in spelling,
   * so renaming the id breaks this lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llWebContent;

  @NonNull
  public final View viewDismiss;

  private DialogBaseWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llWebContent, @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.llWebContent = llWebContent;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches manually only when asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Both llWebContent and view_dismiss must exist below the root. The first missing one is named
    // in the NullPointerException and the other is not checked.
    missingId: {
      id = R.id.llWebContent;
      LinearLayout llWebContent = ViewBindings.findChildViewById(rootView, id);
      if (llWebContent == null) {
        break missingId;
      }

      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      return new DialogBaseWebviewBinding((ConstraintLayout) rootView, llWebContent, viewDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
