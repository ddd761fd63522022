/*
 * Binds the home card for an order in progress. The card holds a check-order button, a game icon,
 * a time block with its value text, and a title, all under a RoundConstraintLayout root. inflate
 * creates the layout and forwards its root to bind. bind resolves the five children in declaration
 * order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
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
import com.vallario.widget.button.AppButton;
import com.vallario.widget.image.NetworkRoundImageView;
import com.vallario.widget.layout.RoundConstraintLayout;

public final class ItemHomeOrderInfoIngBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppButton checkOrderBtn;

  @NonNull
  public final NetworkRoundImageView gameIcon;

  @NonNull
  public final LinearLayout timeInfo;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView title;

  private ItemHomeOrderInfoIngBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppButton checkOrderBtn, @NonNull NetworkRoundImageView gameIcon,
      @NonNull LinearLayout timeInfo, @NonNull TextView timeValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkOrderBtn = checkOrderBtn;
    this.gameIcon = gameIcon;
    this.timeInfo = timeInfo;
    this.timeValue = timeValue;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOrderInfoIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOrderInfoIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; it is not attached here.
    View root = inflater.inflate(R.layout.item_home_order_info_ing, parent, false);
    // When this is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOrderInfoIngBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.checkOrderBtn;
      AppButton checkOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkOrderBtn == null) {
        break missingId;
      }

      id = R.id.gameIcon;
      NetworkRoundImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.timeInfo;
      // timeInfo is bound as a LinearLayout even though timeValue is looked up on its own. Callers
      // can therefore reach the container and its text separately.
      LinearLayout timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      // The title id is taken from androidx.work.R, not from the app's R.
      id = androidx.work.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RoundConstraintLayout.
      return new ItemHomeOrderInfoIngBinding((RoundConstraintLayout) rootView, checkOrderBtn,
          gameIcon, timeInfo, timeValue, title);
    }
    // id still holds the id that failed. For example, if gameIcon is absent, checkOrderBtn is
    // found first, and the message then names gameIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
