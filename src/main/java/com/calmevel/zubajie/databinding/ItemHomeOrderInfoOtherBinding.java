/*
 * Binds the home card for orders that are not in progress. The card holds a game icon, a one-more
 * button, a price text and a title, all under a RoundConstraintLayout root. inflate builds the
 * layout and passes its root to bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;
import com.vallario.widget.button.AppButton;
import com.vallario.widget.image.NetworkRoundImageView;
import com.vallario.widget.layout.RoundConstraintLayout;

public final class ItemHomeOrderInfoOtherBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final NetworkRoundImageView gameIcon;

  @NonNull
  public final AppButton oneMoreBtn;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final TextView title;

  private ItemHomeOrderInfoOtherBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull NetworkRoundImageView gameIcon, @NonNull AppButton oneMoreBtn,
      @NonNull TextView priceInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.oneMoreBtn = oneMoreBtn;
    this.priceInfo = priceInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOrderInfoOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOrderInfoOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; attaching is done by the explicit check
    // that follows.
    View root = inflater.inflate(R.layout.item_home_order_info_other, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOrderInfoOtherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.gameIcon;
      NetworkRoundImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.oneMoreBtn;
      AppButton oneMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (oneMoreBtn == null) {
        break missingId;
      }

      id = R.id.priceInfo;
      TextView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      // The title id comes from androidx.work.R, unlike the other three ids.
      id = androidx.work.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The inflated root must be a RoundConstraintLayout, or this cast throws ClassCastException.
      return new ItemHomeOrderInfoOtherBinding((RoundConstraintLayout) rootView, gameIcon,
          oneMoreBtn, priceInfo, title);
    }
    // If priceInfo is absent, for instance, gameIcon and oneMoreBtn are found, and the message
    // then names priceInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
