package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;
import com.calmevel.zubajie.page.order.widget.FaceCountDownTimerView;
import com.ddxf.c.zhzx.R;

/**
 * Binding for the activity_order_face_status layout.
 */
public final class ActivityOrderFaceStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBackOrder;

  /**
   * CountdownView from the iwgang countdownview library. The layout must use that exact class.
   */
  @NonNull
  public final CountdownView cvLastTime;

  /**
   * App view from page.order.widget. Its class is checked at the assignment in bind().
   */
  @NonNull
  public final FaceCountDownTimerView faceCountDownTimerView;

  @NonNull
  public final ImageView imgFaceSuccess;

  @NonNull
  public final ImageView imgFaceTimeout;

  @NonNull
  public final ImageView imgWaitTips;

  @NonNull
  public final LinearLayout llSmallTips;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ActivityOrderFaceStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBackOrder, @NonNull CountdownView cvLastTime,
      @NonNull FaceCountDownTimerView faceCountDownTimerView, @NonNull ImageView imgFaceSuccess,
      @NonNull ImageView imgFaceTimeout, @NonNull ImageView imgWaitTips,
      @NonNull LinearLayout llSmallTips, @NonNull TextView tvDesc, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBackOrder = btnBackOrder;
    this.cvLastTime = cvLastTime;
    this.faceCountDownTimerView = faceCountDownTimerView;
    this.imgFaceSuccess = imgFaceSuccess;
    this.imgFaceTimeout = imgFaceTimeout;
    this.imgWaitTips = imgWaitTips;
    this.llSmallTips = llSmallTips;
    this.tvDesc = tvDesc;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderFaceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFaceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind() gets the layout root and can cast it.
    View root = inflater.inflate(R.layout.activity_order_face_status, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderFaceStatusBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order. The first null exits the block with id still naming that
    // view.
    missingId: {
      id = R.id.btnBackOrder;
      TextView btnBackOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnBackOrder == null) {
        break missingId;
      }

      id = R.id.cvLastTime;
      CountdownView cvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (cvLastTime == null) {
        break missingId;
      }

      id = R.id.faceCountDownTimerView;
      FaceCountDownTimerView faceCountDownTimerView = ViewBindings.findChildViewById(rootView, id);
      if (faceCountDownTimerView == null) {
        break missingId;
      }

      id = R.id.imgFaceSuccess;
      // imgFaceSuccess, imgFaceTimeout and imgWaitTips are all ImageViews, so a mixed-up id passes
      // the type check and binds the wrong image.
      ImageView imgFaceSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgFaceSuccess == null) {
        break missingId;
      }

      id = R.id.imgFaceTimeout;
      ImageView imgFaceTimeout = ViewBindings.findChildViewById(rootView, id);
      if (imgFaceTimeout == null) {
        break missingId;
      }

      id = R.id.imgWaitTips;
      ImageView imgWaitTips = ViewBindings.findChildViewById(rootView, id);
      if (imgWaitTips == null) {
        break missingId;
      }

      id = R.id.llSmallTips;
      LinearLayout llSmallTips = ViewBindings.findChildViewById(rootView, id);
      if (llSmallTips == null) {
        break missingId;
      }

      // The XML id is tv_desc, while the field uses camel case. Renaming the id changes this R.id
      // constant.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // XML id tv_tips binds to tvTips.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Three adjacent TextViews and three ImageViews share types, so a reordered argument
      // compiles but swaps views.
      return new ActivityOrderFaceStatusBinding((ConstraintLayout) rootView, btnBackOrder,
          cvLastTime, faceCountDownTimerView, imgFaceSuccess, imgFaceTimeout, imgWaitTips,
          llSmallTips, tvDesc, tvTips, tvTitle);
    }
    // Resolves the first missing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
