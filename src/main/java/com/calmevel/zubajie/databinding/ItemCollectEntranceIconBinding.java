package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;
import com.vallario.widget.image.NetworkImageView;

/**
 * Binding for the item_collect_entrance_icon layout.
 */
public final class ItemCollectEntranceIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final NetworkImageView contentImage;

  private ItemCollectEntranceIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull NetworkImageView contentImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectEntranceIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectEntranceIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_collect_entrance_icon, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectEntranceIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so the exception below names whichever view was absent.
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.contentImage;
      // A view under contentImage that is not a NetworkImageView fails this assignment with
      // ClassCastException.
      NetworkImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemCollectEntranceIconBinding((ConstraintLayout) rootView, backgroundImage,
          contentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
