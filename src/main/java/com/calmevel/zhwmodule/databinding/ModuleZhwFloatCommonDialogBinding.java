package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

/**
 * Binding for the module_zhw_float_common_dialog layout.
 */
public final class ModuleZhwFloatCommonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView mainBtn;

  @NonNull
  public final TextView title;

  private ModuleZhwFloatCommonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull TextView mainBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.mainBtn = mainBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwFloatCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so XML layout params on the root are ignored until it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwFloatCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind always receives the layout root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_zhw_float_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwFloatCommonDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run desc, mainBtn, title. The first one missing stops the block with its id kept.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.mainBtn;
      TextView mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new ModuleZhwFloatCommonDialogBinding((ConstraintLayout) rootView, desc, mainBtn,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing id in the message instead of handing back a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
