package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

/**
 * Binding for the fragemnt_dialog_share layout.
 */
public final class FragemntDialogShareBinding implements ViewBinding {
  /**
   * Layout root. bind casts it to ConstraintLayout, and any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOther;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed as plain View, so any widget class at R.id.viewClose satisfies the lookup. Callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View viewClose;

  private FragemntDialogShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOther, @NonNull RecyclerView rvShare, @NonNull TextView tvCancel,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.rvOther = rvOther;
    this.rvShare = rvShare;
    this.tvCancel = tvCancel;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragemnt_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntDialogShareBinding bind(@NonNull View rootView) {
    int id;
    // Both RecyclerViews, the cancel text and the close view are required in this order. The first
    // absent one aborts the search with id pointing at it.
    missingId: {
      id = R.id.rvOther;
      RecyclerView rvOther = ViewBindings.findChildViewById(rootView, id);
      if (rvOther == null) {
        break missingId;
      }

      id = R.id.rvShare;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new FragemntDialogShareBinding((ConstraintLayout) rootView, rvOther, rvShare,
          tvCancel, viewClose);
    }
    // The numeric id is mapped to its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
