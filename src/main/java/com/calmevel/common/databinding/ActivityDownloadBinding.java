/*
 * Wraps the download screen layout. inflate builds the view tree from the layout resource and
 * hands it to bind, which looks up each required child by id and fails fast if any is absent. The
 * resulting object exposes the root and its child views as final fields, so callers reach the
 * views without repeated lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView progressValue;

  private ActivityDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
      @NonNull ConstraintLayout main, @NonNull CircularProgressBar progressBar,
      @NonNull TextView progressValue) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.main = main;
    this.progressBar = progressBar;
    this.progressValue = progressValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params, and attaching is done by hand
    // afterwards. Calling with attachToParent true and a null parent therefore throws a
    // NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    missingId: {
      id = ViewIds.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // main is the root itself, not a child, so it needs no lookup and cannot trigger the
      // missing-view error. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = ViewIds.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.progressValue;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      return new ActivityDownloadBinding((ConstraintLayout) rootView, cancelBtn, main, progressBar,
          progressValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the readable id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
