package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;
import com.vallario.widget.image.NetworkImageView;
import com.vallario.widget.button.AppButton;

/**
 * Binding for the activity_edit_header layout.
 */
public final class ActivityEditHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView imgEditUserName;

  @NonNull
  public final NetworkImageView ivUserIcon;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final AppButton submitBtn;

  private ActivityEditHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etUserName, @NonNull ImageView imgEditUserName,
      @NonNull NetworkImageView ivUserIcon, @NonNull RelativeLayout rlContent,
      @NonNull AppButton submitBtn) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.imgEditUserName = imgEditUserName;
    this.ivUserIcon = ivUserIcon;
    this.rlContent = rlContent;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root rather than the parent. Attaching happens
    // next, when asked.
    View root = inflater.inflate(R.layout.activity_edit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditHeaderBinding bind(@NonNull View rootView) {
    // Five lookups run in field order. The first missing id is kept in id and reported.
    int id;
    missingId: {
      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.imgEditUserName;
      ImageView imgEditUserName = ViewBindings.findChildViewById(rootView, id);
      if (imgEditUserName == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      // If the element with this id has another class, the assignment throws ClassCastException
      // instead of the missing-view message.
      NetworkImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      // Resource id rl_content maps to field rlContent, and the exception names rl_content.
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached with all five views non-null. The root must be a ConstraintLayout for this cast.
      return new ActivityEditHeaderBinding((ConstraintLayout) rootView, etUserName,
          imgEditUserName, ivUserIcon, rlContent, submitBtn);
    }
    // Resolves the id to package:id/name for the message, for example package:id/submitBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
