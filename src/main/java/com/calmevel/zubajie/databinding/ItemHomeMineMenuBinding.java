/*
 * Binds a "mine" menu entry: an icon image, a rounded mark label and a name text under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind. bind finds icon,
 * then mark, then name, and throws a NullPointerException naming the first one it cannot find.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.work.R;

import com.vallario.widget.image.NetworkImageView;
import com.vallario.widget.widget.RoundTextView;

public final class ItemHomeMineMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView icon;

  @NonNull
  public final RoundTextView mark;

  @NonNull
  public final TextView name;

  private ItemHomeMineMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkImageView icon, @NonNull RoundTextView mark, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.mark = mark;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMineMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMineMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The imported R is androidx.work.R, so this layout and the mark and name ids are written with
    // their full class name.
    View root = inflater.inflate(com.ddxf.c.zhzx.R.layout.item_home_mine_menu, parent, false);
    // A null parent combined with attachToParent set to true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMineMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    missingId: {
      // This id resolves through the imported androidx.work.R.
      id = R.id.icon;
      NetworkImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.ddxf.c.zhzx.R.id.mark;
      RoundTextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = com.ddxf.c.zhzx.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemHomeMineMenuBinding((ConstraintLayout) rootView, icon, mark, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
