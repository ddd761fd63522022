package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;
import com.flyco.tablayout.CommonTabLayout;
import com.lihang.ShadowLayout;

/**
 * Binding for the view_shadow_segment_tab layout.
 */
public final class ViewShadowSegmentTabBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final CommonTabLayout segmentTab;

  private ViewShadowSegmentTabBinding(@NonNull ShadowLayout rootView,
      @NonNull CommonTabLayout segmentTab) {
    this.rootView = rootView;
    this.segmentTab = segmentTab;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShadowSegmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShadowSegmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. Attaching goes through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_shadow_segment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShadowSegmentTabBinding bind(@NonNull View rootView) {
    // A missing segment_tab is reported by its resource name.
    int id;
    missingId: {
      id = R.id.segment_tab;
      CommonTabLayout segmentTab = ViewBindings.findChildViewById(rootView, id);
      if (segmentTab == null) {
        break missingId;
      }

      // The root here is a ShadowLayout, not a ConstraintLayout. Changing the layout's root type
      // breaks this cast.
      return new ViewShadowSegmentTabBinding((ShadowLayout) rootView, segmentTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
