/*
 * Binds the header bar layout, a LinearLayout root holding a back button, a right button, right
 * text, a status bar view and a title. inflate builds the view unattached, optionally adds it to
 * the parent, and hands it to bind. bind looks up each child by id in a fixed order. The first
 * lookup that finds nothing leaves the labelled block, and the id still held in id is turned into
 * a resource name for the exception message, so only the first missing view is reported.
 */
package com.calmevel.common.databinding;

import res.LayoutIds;
import res.ViewIds;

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

import com.calmevel.common.view.StatusBarView;

public final class ViewHeaderBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView title;

  private ViewHeaderBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView rightBtn, @NonNull TextView rightText, @NonNull StatusBarView statusBarView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.rightBtn = rightBtn;
    this.rightText = rightText;
    this.statusBarView = statusBarView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand so that bind receives
    // the inflated root.
    View root = inflater.inflate(LayoutIds.viewHeaderBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderBarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The end of this block is reached only through a break, so falling out of it always means a
    // lookup failed.
    missingId: {
      id = ViewIds.backBtnId;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the root is not a ViewGroup.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = ViewIds.rightBtnId;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = ViewIds.rightTextId;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = ViewIds.statusBarViewId;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = ViewIds.titleId;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewHeaderBarBinding((LinearLayout) rootView, backBtn, rightBtn, rightText,
          statusBarView, title);
    }
    // getResourceName gives the package, type and entry name of the id, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
