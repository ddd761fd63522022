/*
 * Binds the fragment_dialog_preview_cards layout: a FrameLayout root holding two LinearLayout step
 * panels and one TextView for each panel. inflate creates the root and passes it to bind. bind
 * resolves the four children in order step1 panel, step2 panel, step1 text, step2 text, and stops
 * at the first one it cannot find.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

public final class FragmentDialogPreviewCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final TextView tvKnowStep1;

  @NonNull
  public final TextView tvKnowStep2;

  private FragmentDialogPreviewCardsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llStep1, @NonNull LinearLayout llStep2, @NonNull TextView tvKnowStep1,
      @NonNull TextView tvKnowStep2) {
    this.rootView = rootView;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.tvKnowStep1 = tvKnowStep1;
    this.tvKnowStep2 = tvKnowStep2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPreviewCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPreviewCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent shape the layout parameters.
    // addView then attaches the root, and requires a non-null parent when asked to.
    @NonNull View root = inflater.inflate(R.layout.fragment_dialog_preview_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPreviewCardsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a search returns null the break leaves id pointing
    // at the view that is absent. For example, if ll_step2 is missing, ll_step1 has already been
    // found, tv_know_step1 and tv_know_step2 are never looked up, and the exception names
    // ll_step2.
    missingId: {
      id = R.id.ll_step1;
      LinearLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.ll_step2;
      LinearLayout llStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.tv_know_step1;
      TextView tvKnowStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowStep1 == null) {
        break missingId;
      }

      id = R.id.tv_know_step2;
      TextView tvKnowStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowStep2 == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point. The root is cast to FrameLayout, which
      // throws ClassCastException if the layout's root is some other type.
      return new FragmentDialogPreviewCardsBinding((FrameLayout) rootView, llStep1, llStep2,
          tvKnowStep1, tvKnowStep2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
