/*
 * Holds typed references to the fragment_account_cancel views: a ConstraintLayout root, two
 * ConstraintLayout containers, an AppCompatEditText and four AppCompatTextViews. The private
 * constructor sets each of them once. Both inflate overloads end in the native bind, which returns
 * the finished binding.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ddxf.c.zhzx.R;

public final class FragmentAccountCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clVerifyCode;

  @NonNull
  public final AppCompatEditText etInputVerifyCode;

  @NonNull
  public final AppCompatTextView tvGetVerifyCode;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvVerify;

  /**
   * The constructor is private, so callers get an instance through bind. Each field is final and
   * annotated non-null, so the references cannot change after construction.
   */
  private FragmentAccountCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clVerifyCode,
      @NonNull AppCompatEditText etInputVerifyCode, @NonNull AppCompatTextView tvGetVerifyCode,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvPhoneNumber,
      @NonNull AppCompatTextView tvVerify) {
    this.rootView = rootView;
    this.clPhone = clPhone;
    this.clVerifyCode = clVerifyCode;
    this.etInputVerifyCode = etInputVerifyCode;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPhone = tvPhone;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by addView, which
    // requires a non-null parent whenever attachToParent is true.
    @NonNull View root = inflater.inflate(R.layout.fragment_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method is declared native, so the view lookups and the constructor call happen outside
   * Java. Both inflate overloads return its result unchanged.
   */
  @NonNull
  public static native FragmentAccountCancelBinding bind(@NonNull View rootView);
}
