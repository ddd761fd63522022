package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

/**
 * Binding for the activity_phone_login layout.
 */
public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView getCodeBtn;

  @NonNull
  public final ImageView imgLoginCheck;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final ImageView phoneClean;

  /**
   * Several parameters share a type: two EditTexts, three ImageViews and three TextViews. Passing
   * them out of order still compiles.
   */
  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreement, @NonNull ImageView closeBtn, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull TextView getCodeBtn, @NonNull ImageView imgLoginCheck,
      @NonNull TextView loginBtn, @NonNull ImageView phoneClean) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.closeBtn = closeBtn;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.getCodeBtn = getCodeBtn;
    this.imgLoginCheck = imgLoginCheck;
    this.loginBtn = loginBtn;
    this.phoneClean = phoneClean;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind() needs.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order. The first one that is null leaves the block with id still
    // set.
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.etCode;
      // etCode and etPhone are both EditTexts. A swapped id here would bind the wrong field with
      // no error.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.getCodeBtn;
      TextView getCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.imgLoginCheck;
      // imgLoginCheck, closeBtn and phoneClean are all ImageViews, so only the id tells them
      // apart.
      ImageView imgLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginCheck == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phoneClean;
      ImageView phoneClean = ViewBindings.findChildViewById(rootView, id);
      if (phoneClean == null) {
        break missingId;
      }

      // Reached only when all eight views exist below rootView.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, agreement, closeBtn,
          etCode, etPhone, getCodeBtn, imgLoginCheck, loginBtn, phoneClean);
    }
    // Only the first missing view is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
