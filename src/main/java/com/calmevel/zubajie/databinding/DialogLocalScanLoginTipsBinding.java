package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

/**
 * Binding for the dialog_local_scan_login_tips layout.
 */
public final class DialogLocalScanLoginTipsBinding implements ViewBinding {
  /**
   * Banner and IndicatorView come from the pager2banner library. bind requires both, plus closeBtn
   * and launchGameBtn, to be present under their exact ids.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final TextView launchGameBtn;

  private DialogLocalScanLoginTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ImageView closeBtn, @NonNull IndicatorView indicatorView,
      @NonNull TextView launchGameBtn) {
    this.rootView = rootView;
    this.banner = banner;
    this.closeBtn = closeBtn;
    this.indicatorView = indicatorView;
    this.launchGameBtn = launchGameBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocalScanLoginTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocalScanLoginTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and optionally added afterwards. attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_local_scan_login_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocalScanLoginTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view. id is set before each search, so the thrown message
    // names that view's resource.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.launchGameBtn;
      TextView launchGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (launchGameBtn == null) {
        break missingId;
      }

      return new DialogLocalScanLoginTipsBinding((ConstraintLayout) rootView, banner, closeBtn,
          indicatorView, launchGameBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
