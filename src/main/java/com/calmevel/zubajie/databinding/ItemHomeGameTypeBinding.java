/*
 * Binds a home list row that wraps one GameTypeView inside a LinearLayout root. inflate builds the
 * layout and passes its root to bind. bind either returns a binding holding that view or throws a
 * NullPointerException naming the missing gameTypeView id.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;
import com.calmevel.zubajie.page.home.widget.GameTypeView;

public final class ItemHomeGameTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GameTypeView gameTypeView;

  private ItemHomeGameTypeBinding(@NonNull LinearLayout rootView,
      @NonNull GameTypeView gameTypeView) {
    this.rootView = rootView;
    this.gameTypeView = gameTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only sets the layout params; addView below
    // attaches when requested.
    View root = inflater.inflate(R.layout.item_home_game_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGameTypeBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup means any failure reports gameTypeView.
    missingId: {
      id = R.id.gameTypeView;
      GameTypeView gameTypeView = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemHomeGameTypeBinding((LinearLayout) rootView, gameTypeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
