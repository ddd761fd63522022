package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zubajie.page.home.widget.HomeBackTopView;
import com.ddxf.c.zhzx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the fragment_home_mine layout.
 */
public final class FragmentHomeMineBinding implements ViewBinding {
  /**
   * Layout root. bind casts it to ConstraintLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeBackTopView backToTop;

  /**
   * The content field here is a RecyclerView. The layout must declare that class at R.id.content
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHomeMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeBackTopView backToTop, @NonNull RecyclerView content,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.backToTop = backToTop;
    this.content = content;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that only attachToParent decides. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMineBinding bind(@NonNull View rootView) {
    int id;
    // Three required views, checked in field order. id is set before each lookup so the exception
    // names the first absent one.
    missingId: {
      id = R.id.backToTop;
      HomeBackTopView backToTop = ViewBindings.findChildViewById(rootView, id);
      if (backToTop == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentHomeMineBinding((ConstraintLayout) rootView, backToTop, content,
          refreshLayout);
    }
    // Reached only after a break. The numeric id becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
