package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

/**
 * Binding for the view_game_props_filter layout.
 */
public final class ViewGamePropsFilterBinding implements ViewBinding {
  /**
   * Binds nine views of view_game_props_filter. All nine are required, so a layout variant lacking
   * any one makes bind throw even if the caller never touches it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * etSearchHero must be an EditText or a subclass of it in the layout.
   */
  @NonNull
  public final EditText etSearchHero;

  @NonNull
  public final ImageView imgBackFilter;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Three separate RecyclerViews are bound. Each needs its own id, and swapping ids between them
   * would silently bind the wrong list.
   */
  @NonNull
  public final RecyclerView rvFilterType;

  @NonNull
  public final RecyclerView rvHero;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvCleanSelectSkin;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectHeroHint;

  private ViewGamePropsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchHero, @NonNull ImageView imgBackFilter,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvFilterType,
      @NonNull RecyclerView rvHero, @NonNull RecyclerView rvSearch,
      @NonNull TextView tvCleanSelectSkin, @NonNull TextView tvSelect,
      @NonNull TextView tvSelectHeroHint) {
    this.rootView = rootView;
    this.etSearchHero = etSearchHero;
    this.imgBackFilter = imgBackFilter;
    this.llContent = llContent;
    this.rvFilterType = rvFilterType;
    this.rvHero = rvHero;
    this.rvSearch = rvSearch;
    this.tvCleanSelectSkin = tvCleanSelectSkin;
    this.tvSelect = tvSelect;
    this.tvSelectHeroHint = tvSelectHeroHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamePropsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamePropsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching. The parent still supplies layout params
    // when non-null.
    View root = inflater.inflate(R.layout.view_game_props_filter, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamePropsFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. The first absent id ends the search, and later views go
    // unchecked.
    missingId: {
      id = R.id.etSearchHero;
      EditText etSearchHero = ViewBindings.findChildViewById(rootView, id);
      if (etSearchHero == null) {
        break missingId;
      }

      id = R.id.imgBackFilter;
      ImageView imgBackFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgBackFilter == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvFilterType;
      RecyclerView rvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterType == null) {
        break missingId;
      }

      id = R.id.rvHero;
      RecyclerView rvHero = ViewBindings.findChildViewById(rootView, id);
      if (rvHero == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tvCleanSelectSkin;
      TextView tvCleanSelectSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanSelectSkin == null) {
        break missingId;
      }

      // The field tvSelect maps to the id tv_select. Renaming either side breaks the lookup.
      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectHeroHint;
      TextView tvSelectHeroHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHeroHint == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ViewGamePropsFilterBinding((ConstraintLayout) rootView, etSearchHero,
          imgBackFilter, llContent, rvFilterType, rvHero, rvSearch, tvCleanSelectSkin, tvSelect,
          tvSelectHeroHint);
    }
    // id holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
