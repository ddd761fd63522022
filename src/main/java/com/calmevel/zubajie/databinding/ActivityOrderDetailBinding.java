package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zubajie.page.common.widget.NavigationBarView;
import com.ddxf.c.zhzx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the activity_order_detail layout.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationBarView header;

  @NonNull
  public final TextView launchGame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  /**
   * Declared as a plain View, so any view class with this id matches.
   */
  @NonNull
  public final View topBg;

  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationBarView header, @NonNull TextView launchGame,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull View topBg) {
    this.rootView = rootView;
    this.header = header;
    this.launchGame = launchGame;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind() casts.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in field order. The first null breaks out with its id still held.
    missingId: {
      id = R.id.header;
      // The app's NavigationBarView. A view of another class under this id fails with
      // ClassCastException.
      NavigationBarView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.launchGame;
      TextView launchGame = ViewBindings.findChildViewById(rootView, id);
      if (launchGame == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // R.id.recyclerView is shared with other layouts. The search is scoped to this rootView, so
      // only this layout's view matches.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Despite the field name, this must be a SmartRefreshLayout from the scwang library.
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Argument order must follow the constructor. header and launchGame have different types, so
      // a swap would not compile.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, header, launchGame,
          recyclerView, swipeRefreshLayout, topBg);
    }
    // Only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
