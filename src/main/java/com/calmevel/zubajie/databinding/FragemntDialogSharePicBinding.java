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
import androidx.viewpager2.widget.ViewPager2;

import com.ddxf.c.zhzx.R;

/**
 * Binding for the fragemnt_dialog_share_pic layout.
 */
public final class FragemntDialogSharePicBinding implements ViewBinding {
  /**
   * Layout root, cast to ConstraintLayout in bind. A different root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root, found by R.id.cl_placeholder. It is a separate view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout clPlaceholder;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ViewPager2 viewPager;

  private FragemntDialogSharePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlaceholder, @NonNull RecyclerView rvShare,
      @NonNull TextView tvCancel, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clPlaceholder = clPlaceholder;
    this.rvShare = rvShare;
    this.tvCancel = tvCancel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntDialogSharePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntDialogSharePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. attachToParent alone triggers addView, which throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragemnt_dialog_share_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntDialogSharePicBinding bind(@NonNull View rootView) {
    int id;
    // Four required views, checked in field order. id tracks the current lookup so a break reports
    // the one that failed.
    missingId: {
      id = R.id.cl_placeholder;
      ConstraintLayout clPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (clPlaceholder == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragemntDialogSharePicBinding((ConstraintLayout) rootView, clPlaceholder, rvShare,
          tvCancel, viewPager);
    }
    // The resource name of the failing id is placed in the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
