/*
 * Binds the fragment_collect layout: a FrameLayout root containing a segment-tab container, a
 * to-top image, a LinearLayout, a CommonTabLayout, an edit text view and a ViewPager2. Inflation
 * always finishes in bind. bind looks up the six children in a fixed order and builds the binding
 * only after every one is found. Otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ddxf.c.zhzx.R;
import com.flyco.tablayout.CommonTabLayout;

public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSegmentTab;

  @NonNull
  public final AppCompatImageView imgToTop;

  @NonNull
  public final LinearLayout motionLayout;

  @NonNull
  public final CommonTabLayout segmentTab;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCollectBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSegmentTab, @NonNull AppCompatImageView imgToTop,
      @NonNull LinearLayout motionLayout, @NonNull CommonTabLayout segmentTab,
      @NonNull AppCompatTextView tvEdit, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clSegmentTab = clSegmentTab;
    this.imgToTop = imgToTop;
    this.motionLayout = motionLayout;
    this.segmentTab = segmentTab;
    this.tvEdit = tvEdit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters from that
    // parent. The explicit addView then attaches it, and needs a non-null parent when the flag is
    // true.
    @NonNull View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks to the throw
    // below. For example, if cl_segment_tab is found but img_to_top is not, id still holds
    // R.id.img_to_top. The four later views are never searched, and the message reports
    // img_to_top.
    missingId: {
      id = R.id.cl_segment_tab;
      ConstraintLayout clSegmentTab = ViewBindings.findChildViewById(rootView, id);
      if (clSegmentTab == null) {
        break missingId;
      }

      id = R.id.img_to_top;
      AppCompatImageView imgToTop = ViewBindings.findChildViewById(rootView, id);
      if (imgToTop == null) {
        break missingId;
      }

      // The id keeps the layout's mixed-case spelling motion_Layout, and the lookup expects that
      // view to be a LinearLayout.
      id = R.id.motion_Layout;
      LinearLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.segment_tab;
      CommonTabLayout segmentTab = ViewBindings.findChildViewById(rootView, id);
      if (segmentTab == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This point is reached only after all six lookups have returned non-null. The cast requires
      // the layout's root to be a FrameLayout, or a ClassCastException is thrown.
      return new FragmentCollectBinding((FrameLayout) rootView, clSegmentTab, imgToTop,
          motionLayout, segmentTab, tvEdit, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
