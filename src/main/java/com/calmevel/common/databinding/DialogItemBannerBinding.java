/*
 * Binds the banner dialog item layout, whose root view is itself the NetworkImageView, so rootView
 * and imageView always hold the same object. inflate builds the view unattached, adds it to the
 * parent only on request, then passes it to bind, which casts the root instead of searching for
 * children.
 */
package com.calmevel.common.databinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallario.widget.image.NetworkImageView;

public final class DialogItemBannerBinding implements ViewBinding {
  @NonNull
  private final NetworkImageView rootView;

  @NonNull
  public final NetworkImageView imageView;

  private DialogItemBannerBinding(@NonNull NetworkImageView rootView,
      @NonNull NetworkImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public NetworkImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's layout params apply while the inflater returns
    // the new root rather than the parent, which bind needs.
    View root = inflater.inflate(LayoutIds.dialogItemBanner, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type fails here with ClassCastException.
    NetworkImageView imageView = (NetworkImageView) rootView;
    return new DialogItemBannerBinding((NetworkImageView) rootView, imageView);
  }
}
