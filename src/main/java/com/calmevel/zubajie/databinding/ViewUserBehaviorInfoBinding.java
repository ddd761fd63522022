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
import com.vallario.widget.image.NetworkImageView;

/**
 * Binding for the view_user_behavior_info layout.
 */
public final class ViewUserBehaviorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrows;

  @NonNull
  public final TextView desc;

  @NonNull
  public final NetworkImageView userIcon;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Private: instances come only from bind() after all four views are found.
   */
  private ViewUserBehaviorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrows, @NonNull TextView desc, @NonNull NetworkImageView userIcon,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.arrows = arrows;
    this.desc = desc;
    this.userIcon = userIcon;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserBehaviorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserBehaviorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only supplies LayoutParams. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.view_user_behavior_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserBehaviorInfoBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the exception reports the first of arrows,
    // desc, userIcon and vipIcon that is absent.
    int id;
    missingId: {
      id = R.id.arrows;
      ImageView arrows = ViewBindings.findChildViewById(rootView, id);
      if (arrows == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.userIcon;
      NetworkImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // All four views are non-null here. The cast fails unless the root element is a
      // ConstraintLayout.
      return new ViewUserBehaviorInfoBinding((ConstraintLayout) rootView, arrows, desc, userIcon,
          vipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
