/*
 * Binds the face-verify layout to typed fields: inflate builds the tree from
 * LayoutIds.faceVerifyLayout and passes it to bind, which finds two EditTexts, a TextView and an
 * AppButton by their SafetyCheckViewIds and stores them. The lookups run in a fixed order, and the
 * first id with no matching child ends binding with a NullPointerException that names that
 * resource.
 */
package com.calmevel.safety.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.safety.check.LayoutIds;
import com.calmevel.safety.check.SafetyCheckViewIds;
import com.vallario.widget.button.AppButton;

public final class LibSafetyCheckActivityFaceVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cardIdInput;

  @NonNull
  public final TextView faceVerifyCount;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final AppButton okBtn;

  private LibSafetyCheckActivityFaceVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText cardIdInput, @NonNull TextView faceVerifyCount,
      @NonNull EditText nameInput, @NonNull AppButton okBtn) {
    this.rootView = rootView;
    this.cardIdInput = cardIdInput;
    this.faceVerifyCount = faceVerifyCount;
    this.nameInput = nameInput;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckActivityFaceVerifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be computed; attaching is left to
    // the next step, which keeps the returned view the inflated root rather than the parent.
    View root = inflater.inflate(LayoutIds.faceVerifyLayout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckActivityFaceVerifyBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing id is reported.
    int id;
    // Breaking out of the labeled block skips the constructor and leaves id holding the lookup
    // that failed; for example, with nameInput absent, the first two lookups succeed, id is
    // nameInputId, and its resource name goes into the message.
    missingId: {
      id = SafetyCheckViewIds.cardIdInputId;
      EditText cardIdInput = ViewBindings.findChildViewById(rootView, id);
      if (cardIdInput == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.faceVerifyCountId;
      TextView faceVerifyCount = ViewBindings.findChildViewById(rootView, id);
      if (faceVerifyCount == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.nameInputId;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.okBtnId;
      AppButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new LibSafetyCheckActivityFaceVerifyBinding((LinearLayout) rootView, cardIdInput,
          faceVerifyCount, nameInput, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
