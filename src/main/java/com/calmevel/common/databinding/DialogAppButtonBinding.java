/*
 * Binds the button dialog layout, whose RoundLinearLayout root holds a title, a content text and
 * four action TextViews. inflate creates the tree and passes it to bind, which resolves all six
 * children before building the object. If any child is absent, no binding is made and an exception
 * names the first missing one.
 */
package com.calmevel.common.databinding;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallario.widget.layout.RoundLinearLayout;

public final class DialogAppButtonBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView action1;

  @NonNull
  public final TextView action2;

  @NonNull
  public final TextView action3;

  @NonNull
  public final TextView action4;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private DialogAppButtonBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView action1,
      @NonNull TextView action2, @NonNull TextView action3, @NonNull TextView action4,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.action4 = action4;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's own layout_ attributes into layout
    // params, so those attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_app_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppButtonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups run in the order action1, action2, action3, action4, content, title. If both action2
    // and title are missing, only action2 is reported, because the break happens at the first
    // failure.
    missingId: {
      id = ViewIds.action1;
      TextView action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = ViewIds.action2;
      TextView action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = ViewIds.action3;
      TextView action3 = ViewBindings.findChildViewById(rootView, id);
      if (action3 == null) {
        break missingId;
      }

      id = ViewIds.action4;
      TextView action4 = ViewBindings.findChildViewById(rootView, id);
      if (action4 == null) {
        break missingId;
      }

      id = ViewIds.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RoundLinearLayout; any other root type throws
      // ClassCastException rather than the missing-view exception.
      return new DialogAppButtonBinding((RoundLinearLayout) rootView, action1, action2, action3,
          action4, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
