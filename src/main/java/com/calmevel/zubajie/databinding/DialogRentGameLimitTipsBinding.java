package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

/**
 * Binding for the dialog_rent_game_limit_tips layout.
 */
public final class DialogRentGameLimitTipsBinding implements ViewBinding {
  /**
   * Layout root. bind casts it to ConstraintLayout and fails with ClassCastException for a
   * different root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView desc;

  /**
   * Declared as a LinearLayout, not a TextView. The layout must use that class at R.id.items or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout items;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView subTipsDesc;

  @NonNull
  public final TextView tipsDesc;

  @NonNull
  public final TextView title;

  private DialogRentGameLimitTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView desc, @NonNull LinearLayout items,
      @NonNull TextView okBtn, @NonNull TextView subTipsDesc, @NonNull TextView tipsDesc,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.desc = desc;
    this.items = items;
    this.okBtn = okBtn;
    this.subTipsDesc = subTipsDesc;
    this.tipsDesc = tipsDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRentGameLimitTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRentGameLimitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachToParent alone controls addView. A true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rent_game_limit_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRentGameLimitTipsBinding bind(@NonNull View rootView) {
    int id;
    // Seven views are required. The first that cannot be found breaks out with id still set to it,
    // and the later lookups are skipped.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.items;
      LinearLayout items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.subTipsDesc;
      TextView subTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (subTipsDesc == null) {
        break missingId;
      }

      id = R.id.tipsDesc;
      TextView tipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipsDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The cast here is the one place a wrong root type
      // surfaces.
      return new DialogRentGameLimitTipsBinding((ConstraintLayout) rootView, cancelBtn, desc,
          items, okBtn, subTipsDesc, tipsDesc, title);
    }
    // The missing id is turned into its resource name for the message. Every failed lookup ends
    // here with the same exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
