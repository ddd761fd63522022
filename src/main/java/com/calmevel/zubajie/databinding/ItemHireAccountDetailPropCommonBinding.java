/*
 * Binds a two-view property row, a description TextView and a NumberTextView value, under a
 * LinearLayout root. inflate creates the layout and hands it to bind. bind resolves desc first and
 * then value, and throws a NullPointerException naming the first id it cannot find.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;
import com.calmevel.common.view.NumberTextView;

public final class ItemHireAccountDetailPropCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final NumberTextView value;

  private ItemHireAccountDetailPropCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView desc, @NonNull NumberTextView value) {
    this.rootView = rootView;
    this.desc = desc;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHireAccountDetailPropCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHireAccountDetailPropCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is not attached at this
    // step.
    View root = inflater.inflate(R.layout.item_hire_account_detail_prop_common, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHireAccountDetailPropCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.value;
      // The found view is assigned to a NumberTextView, so a view with this id that is not of that
      // type fails at runtime.
      NumberTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemHireAccountDetailPropCommonBinding((LinearLayout) rootView, desc, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
