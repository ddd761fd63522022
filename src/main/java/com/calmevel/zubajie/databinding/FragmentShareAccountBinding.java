package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

/**
 * Binding for the fragment_share_account layout.
 */
public final class FragmentShareAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These six fields are non-null once set, because the private constructor is only called from
   * bind after every lookup succeeded.
   */
  @NonNull
  public final ImageView imgGame;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private FragmentShareAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGame, @NonNull ImageView imgQrcode, @NonNull TextView tvDesc,
      @NonNull TextView tvPlatform, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgGame = imgGame;
    this.imgQrcode = imgQrcode;
    this.tvDesc = tvDesc;
    this.tvPlatform = tvPlatform;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the inflated root; passing attachToParent through would
    // make inflate return the parent instead.
    View root = inflater.inflate(R.layout.fragment_share_account, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. With both imgQrcode and tv_desc
    // absent, only imgQrcode is reported.
    missingId: {
      id = R.id.imgGame;
      ImageView imgGame = ViewBindings.findChildViewById(rootView, id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.imgQrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentShareAccountBinding((ConstraintLayout) rootView, imgGame, imgQrcode,
          tvDesc, tvPlatform, tvPrice, tvTitle);
    }
    // getResourceName gives the full package:id/entry form, so a missing tvPrice yields a message
    // ending in id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
