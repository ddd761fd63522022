package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

/**
 * Binding for the dialog_fragment_account_filter layout.
 */
public final class DialogFragmentAccountFilterBinding implements ViewBinding {
  /**
   * The root is a LinearLayout. llContent is a separate LinearLayout found by id beneath it, not
   * the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final FrameLayout flProps;

  private DialogFragmentAccountFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerView, @NonNull TextView tvReset, @NonNull TextView tvConfirm, @NonNull FrameLayout flProps) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.tvReset = tvReset;
    this.tvConfirm = tvConfirm;
    this.flProps = flProps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAccountFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAccountFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params during inflation. Attaching happens only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_account_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAccountFilterBinding bind(@NonNull View rootView) {
    int id;
    // Five required views are checked in field order. findChildViewById searches the children of
    // rootView, so the root carrying one of these ids does not satisfy that lookup.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.flProps;
      FrameLayout flProps = ViewBindings.findChildViewById(rootView, id);
      if (flProps == null) {
        break missingId;
      }

      return new DialogFragmentAccountFilterBinding((LinearLayout) rootView, llContent, recyclerView, tvReset, tvConfirm, flProps);
    }
    // Only the first missing id is reported. Views after it in the sequence above were never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
