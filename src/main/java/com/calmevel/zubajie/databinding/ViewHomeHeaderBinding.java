package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

/**
 * Binding for the view_home_header layout.
 */
public final class ViewHomeHeaderBinding implements ViewBinding {
  /**
   * Binds the search bar container of view_home_header. A binding exists only if llGameSearch was
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llGameSearch;

  private ViewHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llGameSearch) {
    this.rootView = rootView;
    this.llGameSearch = llGameSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, leaving that to addView.
    View root = inflater.inflate(R.layout.view_home_header, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id must sit below the root. The root itself is not matched by this lookup.
      id = R.id.llGameSearch;
      LinearLayout llGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (llGameSearch == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ViewHomeHeaderBinding((ConstraintLayout) rootView, llGameSearch);
    }
    // getResourceName turns the numeric id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
