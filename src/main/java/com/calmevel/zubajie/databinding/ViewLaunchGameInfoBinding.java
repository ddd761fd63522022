/*
 * Binds R.layout.view_launch_game_info. Inflation produces a FrameLayout root, and bind resolves
 * two LinearLayout containers, nine TextViews and two Banner pagers by id into public final
 * fields. Lookups run in a fixed order and stop at the first missing id, which is turned into a
 * resource name and thrown. Otherwise the private constructor stores every reference, so no field
 * is null afterwards.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;
import com.to.aboomy.pager2banner.Banner;

public final class ViewLaunchGameInfoBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCloudOrPassword;

  @NonNull
  public final LinearLayout llScanningCode;

  @NonNull
  public final TextView tvCloudTitle1;

  @NonNull
  public final TextView tvCloudTitle2;

  @NonNull
  public final TextView tvCloudTitle3;

  @NonNull
  public final TextView tvScanningPeace;

  /**
   * The scanning-title fields are numbered 2, 4, 5 and 6, with no 1 or 3, so code that builds
   * these names from a counter would miss some of them.
   */
  @NonNull
  public final TextView tvScanningTitle2;

  @NonNull
  public final TextView tvScanningTitle4;

  @NonNull
  public final TextView tvScanningTitle5;

  @NonNull
  public final TextView tvScanningTitle6;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both pagers share the Banner type, so swapping viewPagerCommon and viewPagerPeace in the
   * constructor call would compile without error.
   */
  @NonNull
  public final Banner viewPagerCommon;

  @NonNull
  public final Banner viewPagerPeace;

  /**
   * Private, so instances come only from bind after all thirteen lookups succeed. The argument
   * order must match the call at the end of bind, because most parameters are TextViews.
   */
  private ViewLaunchGameInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llCloudOrPassword, @NonNull LinearLayout llScanningCode,
      @NonNull TextView tvCloudTitle1, @NonNull TextView tvCloudTitle2,
      @NonNull TextView tvCloudTitle3, @NonNull TextView tvScanningPeace,
      @NonNull TextView tvScanningTitle2, @NonNull TextView tvScanningTitle4,
      @NonNull TextView tvScanningTitle5, @NonNull TextView tvScanningTitle6,
      @NonNull TextView tvTitle, @NonNull Banner viewPagerCommon, @NonNull Banner viewPagerPeace) {
    this.rootView = rootView;
    this.llCloudOrPassword = llCloudOrPassword;
    this.llScanningCode = llScanningCode;
    this.tvCloudTitle1 = tvCloudTitle1;
    this.tvCloudTitle2 = tvCloudTitle2;
    this.tvCloudTitle3 = tvCloudTitle3;
    this.tvScanningPeace = tvScanningPeace;
    this.tvScanningTitle2 = tvScanningTitle2;
    this.tvScanningTitle4 = tvScanningTitle4;
    this.tvScanningTitle5 = tvScanningTitle5;
    this.tvScanningTitle6 = tvScanningTitle6;
    this.tvTitle = tvTitle;
    this.viewPagerCommon = viewPagerCommon;
    this.viewPagerPeace = viewPagerPeace;
  }

  /**
   * Covariant FrameLayout return, satisfying ViewBinding while sparing callers a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root receives no container layout params and is returned detached.
   */
  @NonNull
  public static ViewLaunchGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ViewLaunchGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent while
    // returning the inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.view_launch_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; it works on any root inflated from this layout. A view at an id whose class
   * differs from the declared local type throws ClassCastException at that assignment.
   */
  @NonNull
  public static ViewLaunchGameInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Example: if tv_cloud_title2 is absent, the first three lookups succeed and id holds
    // R.id.tv_cloud_title2 at the break. The nine later lookups never run, so only that one name
    // is reported.
    missingId: {
      id = R.id.ll_cloud_or_password;
      LinearLayout llCloudOrPassword = ViewBindings.findChildViewById(rootView, id);
      if (llCloudOrPassword == null) {
        break missingId;
      }

      id = R.id.ll_scanning_code;
      LinearLayout llScanningCode = ViewBindings.findChildViewById(rootView, id);
      if (llScanningCode == null) {
        break missingId;
      }

      id = R.id.tv_cloud_title1;
      TextView tvCloudTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_cloud_title2;
      TextView tvCloudTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_cloud_title3;
      TextView tvCloudTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_scanning_peace;
      TextView tvScanningPeace = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningPeace == null) {
        break missingId;
      }

      id = R.id.tv_scanning_title2;
      TextView tvScanningTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_scanning_title4;
      TextView tvScanningTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_scanning_title5;
      TextView tvScanningTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_scanning_title6;
      TextView tvScanningTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager_Common;
      Banner viewPagerCommon = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCommon == null) {
        break missingId;
      }

      id = R.id.viewPager_Peace;
      Banner viewPagerPeace = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPeace == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewLaunchGameInfoBinding((FrameLayout) rootView, llCloudOrPassword, llScanningCode,
          tvCloudTitle1, tvCloudTitle2, tvCloudTitle3, tvScanningPeace, tvScanningTitle2,
          tvScanningTitle4, tvScanningTitle5, tvScanningTitle6, tvTitle, viewPagerCommon,
          viewPagerPeace);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
