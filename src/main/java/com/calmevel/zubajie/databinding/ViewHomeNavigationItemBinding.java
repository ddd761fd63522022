package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ddxf.c.zhzx.R;
import com.vallario.widget.image.NetworkImageView;

/**
 * Binding for the view_home_navigation_item layout.
 */
public final class ViewHomeNavigationItemBinding implements ViewBinding {
  /**
   * The root of view_home_navigation_item is a LinearLayout. It holds an icon, a name and an
   * unread label.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivIcon must be a NetworkImageView in the layout, or bind throws ClassCastException.
   */
  @NonNull
  public final NetworkImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnread;

  private ViewHomeNavigationItemBinding(@NonNull LinearLayout rootView, @NonNull NetworkImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below so it happens once.
    View root = inflater.inflate(R.layout.view_home_navigation_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeNavigationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a failure reports that view.
      id = R.id.ivIcon;
      NetworkImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The cast fails if the layout root is no longer a LinearLayout.
      return new ViewHomeNavigationItemBinding((LinearLayout) rootView, ivIcon, tvName, tvUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
