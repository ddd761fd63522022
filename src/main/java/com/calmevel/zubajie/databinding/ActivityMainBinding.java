package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zubajie.page.main.navigation.BottomNavigationView;
import com.calmevel.zubajie.page.main.view.HomeVipFloatWindowView;
import com.calmevel.zubajie.page.main.view.NewUserLoginView;
import com.ddxf.c.zhzx.R;

/**
 * Binding for the activity_main layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of activity_main. bind() casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final NewUserLoginView newUserLoginView;

  @NonNull
  public final HomeVipFloatWindowView vipFloatView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout fragmentContent,
      @NonNull NewUserLoginView newUserLoginView,
      @NonNull HomeVipFloatWindowView vipFloatView) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContent = fragmentContent;
    this.newUserLoginView = newUserLoginView;
    this.vipFloatView = vipFloatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind() receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still set to the view that was missing.
    missingId: {
      id = R.id.bottomNavigation;
      // This is the app's own BottomNavigationView from page.main.navigation, not the Material
      // one. The view in the layout must be that class.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragmentContent;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.newUserLoginView;
      // Custom app views must match their declared class, or the assignment throws
      // ClassCastException.
      NewUserLoginView newUserLoginView = ViewBindings.findChildViewById(rootView, id);
      if (newUserLoginView == null) {
        break missingId;
      }

      id = R.id.vipFloatView;
      HomeVipFloatWindowView vipFloatView = ViewBindings.findChildViewById(rootView, id);
      if (vipFloatView == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation,
          fragmentContent, newUserLoginView, vipFloatView);
    }
    // Lookups run in field order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
