/*
 * Binds a layout whose root view is itself a LoginTypeTipsView. inflate creates the layout and
 * passes its root to bind. bind casts that root and returns it both as the root and as the
 * loginType field, so there are no child lookups and no missing-id error.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ddxf.c.zhzx.R;
import com.calmevel.zubajie.page.common.widget.LoginTypeTipsView;

public final class ItemLoginGameTypeBinding implements ViewBinding {
  @NonNull
  private final LoginTypeTipsView rootView;

  @NonNull
  public final LoginTypeTipsView loginType;

  private ItemLoginGameTypeBinding(@NonNull LoginTypeTipsView rootView,
      @NonNull LoginTypeTipsView loginType) {
    this.rootView = rootView;
    this.loginType = loginType;
  }

  @Override
  @NonNull
  public LoginTypeTipsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; addView below attaches
    // when asked.
    View root = inflater.inflate(R.layout.item_login_game_type, parent, false);
    // A null parent combined with attachToParent set to true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginGameTypeBinding bind(@NonNull View rootView) {
    // This is the only failure on a null argument; otherwise the cast below is the only check on
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LoginTypeTipsView loginType = (LoginTypeTipsView) rootView;

    // The same view fills both fields. A root of any other type throws ClassCastException at the
    // cast above.
    return new ItemLoginGameTypeBinding((LoginTypeTipsView) rootView, loginType);
  }
}
