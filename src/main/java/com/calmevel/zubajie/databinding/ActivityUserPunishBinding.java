package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ddxf.c.zhzx.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binding for the activity_user_punish layout.
 */
public final class ActivityUserPunishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * segmentTab is bound from the resource entry segment_tab; the field name differs from the ID.
   */
  @NonNull
  public final CommonTabLayout segmentTab;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityUserPunishBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTabLayout segmentTab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.segmentTab = segmentTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPunishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPunishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives correct layout params and returns the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_user_punish, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPunishBinding bind(@NonNull View rootView) {
    int id;
    // The tab layout is looked up before the pager, so if both are missing, segment_tab is the one
    // reported.
    missingId: {
      id = R.id.segment_tab;
      CommonTabLayout segmentTab = ViewBindings.findChildViewById(rootView, id);
      if (segmentTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityUserPunishBinding((ConstraintLayout) rootView, segmentTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
