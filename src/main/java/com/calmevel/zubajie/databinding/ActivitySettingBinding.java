package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zubajie.page.user.widget.SettingItemView;
import com.ddxf.c.zhzx.R;

/**
 * Binding for the activity_setting layout.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All fourteen child views below are required. A layout missing any one of them, tiDebug and
   * tiQiYu included, fails in bind and never yields a binding with a null field.
   */
  @NonNull
  public final TextView buildTime;

  @NonNull
  public final SettingItemView tiAboutUs;

  @NonNull
  public final SettingItemView tiAccountSave;

  @NonNull
  public final SettingItemView tiClearCache;

  @NonNull
  public final SettingItemView tiCommonProblem;

  @NonNull
  public final SettingItemView tiCurrentVersion;

  @NonNull
  public final SettingItemView tiDebug;

  @NonNull
  public final SettingItemView tiEditInfo;

  @NonNull
  public final SettingItemView tiPersonalizedRecommendations;

  @NonNull
  public final SettingItemView tiPushInfo;

  @NonNull
  public final SettingItemView tiQiYu;

  @NonNull
  public final SettingItemView tiThirdPartyCollectList;

  @NonNull
  public final SettingItemView tiUserInfoCollectList;

  @NonNull
  public final TextView tvLogout;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buildTime,
      @NonNull SettingItemView tiAboutUs, @NonNull SettingItemView tiAccountSave,
      @NonNull SettingItemView tiClearCache, @NonNull SettingItemView tiCommonProblem,
      @NonNull SettingItemView tiCurrentVersion, @NonNull SettingItemView tiDebug,
      @NonNull SettingItemView tiEditInfo, @NonNull SettingItemView tiPersonalizedRecommendations,
      @NonNull SettingItemView tiPushInfo, @NonNull SettingItemView tiQiYu,
      @NonNull SettingItemView tiThirdPartyCollectList,
      @NonNull SettingItemView tiUserInfoCollectList, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.buildTime = buildTime;
    this.tiAboutUs = tiAboutUs;
    this.tiAccountSave = tiAccountSave;
    this.tiClearCache = tiClearCache;
    this.tiCommonProblem = tiCommonProblem;
    this.tiCurrentVersion = tiCurrentVersion;
    this.tiDebug = tiDebug;
    this.tiEditInfo = tiEditInfo;
    this.tiPersonalizedRecommendations = tiPersonalizedRecommendations;
    this.tiPushInfo = tiPushInfo;
    this.tiQiYu = tiQiYu;
    this.tiThirdPartyCollectList = tiThirdPartyCollectList;
    this.tiUserInfoCollectList = tiUserInfoCollectList;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, so the returned view
    // is the inflated root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: buildTime first, tvLogout last. After a break, id holds the
    // first ID that was not found, and only that one is reported even if several are missing.
    missingId: {
      id = R.id.buildTime;
      TextView buildTime = ViewBindings.findChildViewById(rootView, id);
      if (buildTime == null) {
        break missingId;
      }

      id = R.id.tiAboutUs;
      SettingItemView tiAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tiAboutUs == null) {
        break missingId;
      }

      id = R.id.tiAccountSave;
      SettingItemView tiAccountSave = ViewBindings.findChildViewById(rootView, id);
      if (tiAccountSave == null) {
        break missingId;
      }

      id = R.id.tiClearCache;
      SettingItemView tiClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tiClearCache == null) {
        break missingId;
      }

      id = R.id.tiCommonProblem;
      SettingItemView tiCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (tiCommonProblem == null) {
        break missingId;
      }

      id = R.id.tiCurrentVersion;
      SettingItemView tiCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tiCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tiDebug;
      SettingItemView tiDebug = ViewBindings.findChildViewById(rootView, id);
      if (tiDebug == null) {
        break missingId;
      }

      id = R.id.tiEditInfo;
      SettingItemView tiEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (tiEditInfo == null) {
        break missingId;
      }

      // SettingItemView lookups are typed by the local variable. A view with this ID of another
      // class throws ClassCastException instead of breaking out.
      id = R.id.tiPersonalizedRecommendations;
      SettingItemView tiPersonalizedRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (tiPersonalizedRecommendations == null) {
        break missingId;
      }

      id = R.id.tiPushInfo;
      SettingItemView tiPushInfo = ViewBindings.findChildViewById(rootView, id);
      if (tiPushInfo == null) {
        break missingId;
      }

      id = R.id.tiQiYu;
      SettingItemView tiQiYu = ViewBindings.findChildViewById(rootView, id);
      if (tiQiYu == null) {
        break missingId;
      }

      id = R.id.tiThirdPartyCollectList;
      SettingItemView tiThirdPartyCollectList = ViewBindings.findChildViewById(rootView, id);
      if (tiThirdPartyCollectList == null) {
        break missingId;
      }

      id = R.id.tiUserInfoCollectList;
      SettingItemView tiUserInfoCollectList = ViewBindings.findChildViewById(rootView, id);
      if (tiUserInfoCollectList == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since ten of these
      // parameters share the type SettingItemView and a swap would still compile.
      return new ActivitySettingBinding((ConstraintLayout) rootView, buildTime, tiAboutUs,
          tiAccountSave, tiClearCache, tiCommonProblem, tiCurrentVersion, tiDebug, tiEditInfo,
          tiPersonalizedRecommendations, tiPushInfo, tiQiYu, tiThirdPartyCollectList,
          tiUserInfoCollectList, tvLogout);
    }
    // The message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
