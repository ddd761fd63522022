package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

/**
 * Binding for the activity_account_remark layout.
 */
public final class ActivityAccountRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final EditText remarkInput;

  private ActivityAccountRemarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearBtn, @NonNull EditText remarkInput) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.remarkInput = remarkInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, and bind works on that view.
    View root = inflater.inflate(R.layout.activity_account_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountRemarkBinding bind(@NonNull View rootView) {
    // The first missing view wins: clearBtn is checked before remarkInput, and id keeps its value
    // at the break.
    int id;
    missingId: {
      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.remarkInput;
      EditText remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      // Both views were found. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityAccountRemarkBinding((ConstraintLayout) rootView, clearBtn, remarkInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is fatal rather than leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
