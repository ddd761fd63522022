/*
 * Binds the centered dialog layout: a title, a content text, and OK and cancel buttons under a
 * RoundLinearLayout root. bind first resolves two optional children, btnSpace and buttonLayout,
 * which may be null. It then resolves four required ones, and the first required child not found
 * ends the lookup and raises an exception naming it. inflate only builds the view tree and defers
 * to bind.
 */
package com.calmevel.common.databinding;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallario.widget.button.AppButton;
import com.vallario.widget.layout.RoundLinearLayout;

public final class DialogAppCenterBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Nullable because bind stores it even when the lookup finds nothing, so callers must null-check
   * it; the same holds for buttonLayout.
   */
  @Nullable
  public final View btnSpace;

  @Nullable
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppButton cancelBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppButton okBtn;

  @NonNull
  public final TextView title;

  private DialogAppCenterBinding(@NonNull RoundLinearLayout rootView, @Nullable View btnSpace,
      @Nullable LinearLayout buttonLayout, @NonNull AppButton cancelBtn, @NonNull TextView content,
      @NonNull AppButton okBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSpace = btnSpace;
    this.buttonLayout = buttonLayout;
    this.cancelBtn = cancelBtn;
    this.content = content;
    this.okBtn = okBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_app_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppCenterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; btnSpace and
    // buttonLayout are optional.
    int id;
    missingId: {
      // These two lookups pass the id directly instead of setting id, so a missing optional view
      // can never be the one reported in the error message.
      View btnSpace = ViewBindings.findChildViewById(rootView, ViewIds.btnSpace);

      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, ViewIds.buttonLayout);

      // id is first assigned here. Every path that reaches the error code has passed this
      // assignment, which satisfies the compiler's definite-assignment rule for id.
      id = ViewIds.cancelBtn;
      AppButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ViewIds.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.okBtn;
      AppButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogAppCenterBinding((RoundLinearLayout) rootView, btnSpace, buttonLayout,
          cancelBtn, content, okBtn, title);
    }
    // Reached only by a break, with id holding the cancelBtn, content, okBtn or title id,
    // whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
