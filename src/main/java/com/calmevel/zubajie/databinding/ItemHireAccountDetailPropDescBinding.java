/*
 * Binds a single-view description row, a TextView named desc inside a LinearLayout root. The
 * inflate overloads create the layout and delegate to bind, which finds desc or throws a
 * NullPointerException naming its id.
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

public final class ItemHireAccountDetailPropDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  private ItemHireAccountDetailPropDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView desc) {
    this.rootView = rootView;
    this.desc = desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHireAccountDetailPropDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHireAccountDetailPropDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attaching is handled by the check below.
    View root = inflater.inflate(R.layout.item_hire_account_detail_prop_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHireAccountDetailPropDescBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the break can happen only when desc is absent, so the error always
    // names desc.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new ItemHireAccountDetailPropDescBinding((LinearLayout) rootView, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
